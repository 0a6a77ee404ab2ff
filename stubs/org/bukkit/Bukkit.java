// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
