// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    public Server getServer() {
        return Bukkit.getServer();
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
