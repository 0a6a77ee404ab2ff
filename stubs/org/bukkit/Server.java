// Stand-in for a Bukkit server, which no registry here serves; it also answers the lp command.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final PrintStream out;
    public final JavaPlugin plugin;
    // lp's parent groups, by player name.
    public final Map<String, String> groups = new HashMap<String, String>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<?, ?> commands;
    private final CommandSender console;

    // Loads the plugin that plugin.yml names and enables it.
    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        console = message -> out.println("[Console] " + message);
        Bukkit.server = this;
        Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(System.out);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.type(in.nextLine());
        }
        server.plugin.onDisable();
    }

    public void type(String line) {
        String[] words = line.split(" ", 2);
        Player player = getPlayer(words[0]);
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(this, words[1]));
        } else if (words[0].equals("op")) {
            getPlayer(words[1]).op = true;
        } else if (player == null) {
            out.println(words[0] + " is not online.");
        } else if (words[1].startsWith("/")) {
            player.performCommand(words[1].substring(1));
        } else {
            click(player, player.getOpenInventory(), Integer.parseInt(words[1].replace("click ", "")));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Matches the whole name, ignoring case; Bukkit's getPlayer also accepts the start of a name
     * and gives the closest online match.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    // Runs a command line, without its slash.
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Map<?, ?> command = (Map<?, ?>) commands.get(words[0]);
        Player target = line.matches("lp user \\S+ parent set \\S+") ? getPlayer(words[2]) : null;
        if (target != null) {
            groups.put(target.getName(), words[5]);
            sender.sendMessage(words[2] + "'s parent group set to " + words[5]);
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(((String) command.get("usage")).replace("<command>", words[0]));
        }
    }

    // Clicks a slot of the open inventory, or of the player's own; an item no handler keeps is taken.
    public void click(Player player, Inventory clicked, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            out.println(player.getName() + " has no inventory open.");
            return;
        }
        ItemStack item = clicked.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, clicked, slot);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && item != null) {
            clicked.setItem(slot, null);
            out.println(player.getName() + " took " + item + " from slot " + slot);
        }
    }
}
