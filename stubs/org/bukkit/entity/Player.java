// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    public boolean op;
    private final Server server;
    private final String name;
    private Inventory openInventory;

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    /**
     * Ignores the permission name and answers with the op flag, unlike Bukkit, which checks the
     * named permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        server.out.println(name + " opened " + inventory);
    }

    public void closeInventory() {
        server.out.println(name + " closed " + openInventory.getTitle());
        openInventory = null;
    }

    public void performCommand(String line) {
        server.out.println(name + " issued server command: /" + line);
        server.dispatch(this, line);
    }
}
