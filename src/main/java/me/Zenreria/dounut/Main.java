/*
 * Gives players with the dounut.grant permission a chest menu for setting another online player's
 * rank group. The /grant command checks its sender and argument, remembers the named target under
 * the sender's name, and opens one 18-slot inventory that createInv builds once at enable and
 * every player shares. Clicks on named items in that menu's view are cancelled so items cannot be
 * taken, and a click on a rank wool slot makes the clicking player run an "lp user <target> parent
 * set <Group>" command for the stored target. The barrier in the last slot closes the menu.
 */
package me.Zenreria.dounut;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * The single menu instance that onClick recognises by equality; it stays null until createInv
     * runs from onEnable, and all players who open it see the same object.
     */
    public Inventory inv;
    // Each sender's last /grant target, by name.
    private final Map<String, String> targets = new HashMap<String, String>();

    /**
     * Registers this object as its own listener and then builds the menu, so inv exists before any
     * click can be compared against it.
     */
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        this.createInv();
    }

    @Override
    public void onDisable() {
    }

    /**
     * Handles only the label "grant"; any other label, or a player lacking dounut.grant, falls
     * through to false, which Bukkit treats as an unhandled command. The sender-type check runs
     * before the argument and online checks, so any non-player sender gets "You cannot do this!"
     * even with no argument. Only args[0] is read and extra arguments are ignored.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("grant")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("You cannot do this!");
                return true;
            }

            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Please use /grant PlayName");
                return true;
            }

            final Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
                return true;
            }

            Player player = (Player) sender;
            if (player.hasPermission("dounut.grant")) {
                // Stores the target's actual name rather than the typed argument, and replaces any
                // earlier target for this sender, so the menu always acts on the most recent
                // /grant.
                targets.put(player.getName(), target.getName());
                player.openInventory(inv);
                return true;
            }
        }
        return false;
    }

    /**
     * Only items with a display name count; a click on an empty slot or on an item without a name
     * returns before the event is cancelled.
     */
    @SuppressWarnings({"unused", "deprecation"})
    @EventHandler
    public void onClick(InventoryClickEvent event) {

        if (!event.getInventory().equals(inv)) return;

        if (event.getCurrentItem() == null) return;

        if (event.getCurrentItem().getItemMeta() == null) return;

        if (event.getCurrentItem().getItemMeta().getDisplayName() == null) return;

        // Cancelled before the clicked-inventory check, so while the menu is open, named items in
        // the player's own inventory cannot be moved either.
        event.setCancelled(true);

        // Slots of the player's own inventory are not the menu's.
        if (!inv.equals(event.getClickedInventory())) return;

        final Player player = (Player) event.getWhoClicked();
        // Looked up by the clicker's name, the same key onCommand writes.
        final String target = targets.get(player.getName());

        // Each branch needs both the slot index and the wool colour that createInv placed there;
        // for example, slot 2 holding LIME_WOOL with stored target T runs "lp user T parent set
        // Admin" with the clicking player's own permissions. Changing the layout in createInv
        // means changing these pairs too, and slots 12 to 16 match no branch.
        if (event.getSlot() == 0 && event.getCurrentItem().getType() == Material.RED_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to OWNER!");
            player.performCommand("lp user " + target + " parent set Owner");


        }

        if (event.getSlot() == 1 && event.getCurrentItem().getType() == Material.ORANGE_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to CO-OWNER!");
            player.performCommand("lp user " + target + " parent set Co-Owner");


        }

        if (event.getSlot() == 2 && event.getCurrentItem().getType() == Material.LIME_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to ADMIN!");
            player.performCommand("lp user " + target + " parent set Admin");

        }
        if (event.getSlot() == 3 && event.getCurrentItem().getType() == Material.LIGHT_BLUE_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to DEV!");
            player.performCommand("lp user " + target + " parent set Dev");

        }
        if (event.getSlot() == 4 && event.getCurrentItem().getType() == Material.PURPLE_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to MOD!");
            player.performCommand("lp user " + target + " parent set Mod");


        }

        if (event.getSlot() == 5 && event.getCurrentItem().getType() == Material.MAGENTA_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to HELPER!");
            player.performCommand("lp user " + target + " parent set Helper");


        }

        if (event.getSlot() == 6 && event.getCurrentItem().getType() == Material.GRAY_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to BUILDER!");
            player.performCommand("lp user " + target + " parent set Builder");


        }

        if (event.getSlot() == 7 && event.getCurrentItem().getType() == Material.GREEN_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to EMERALD!");
            player.performCommand("lp user " + target + " parent set Emerald");


        }

        if (event.getSlot() == 8 && event.getCurrentItem().getType() == Material.BLUE_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to DIAMOND!");
            player.performCommand("lp user " + target + " parent set Diamond");


        }

        if (event.getSlot() == 9 && event.getCurrentItem().getType() == Material.YELLOW_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to GOLD!");
            player.performCommand("lp user " + target + " parent set Gold");


        }

        if (event.getSlot() == 10 && event.getCurrentItem().getType() == Material.LIGHT_GRAY_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to IRON!");
            player.performCommand("lp user " + target + " parent set Iron");


        }

        if (event.getSlot() == 11 && event.getCurrentItem().getType() == Material.WHITE_WOOL) {
            player.sendMessage(ChatColor.RED + "Player's rank set to DEFAULT!");
            player.performCommand("lp user " + target + " parent set Default");


        }

        if (event.getSlot() == 17) {
            // The barrier in the last slot is the "Close Menu" button
            if (event.getCurrentItem().getType() == Material.BARRIER) {
                player.closeInventory();
            }

        }
    }

    @SuppressWarnings("deprecation")
    public void createInv() {


        // Eighteen slots make two rows of nine: the first twelve hold rank wool, slots 12 to 16
        // stay empty, and slot 17 holds the barrier that onClick checks for.
        inv = Bukkit.createInventory(null, 18, ChatColor.RED + "" + ChatColor.BOLD + "Grant");


        // One ItemStack and one ItemMeta are edited and reapplied for every slot, so the gray
        // "Grant Rank" lore set here carries over to each wool item without being set again.
        ItemStack item = new ItemStack(Material.RED_WOOL);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.RED + "OWNER");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Grant Rank");
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item.setType(Material.ORANGE_WOOL);
        meta.setDisplayName(ChatColor.GOLD + "CO-OWNER");
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item.setType(Material.LIME_WOOL);
        meta.setDisplayName(ChatColor.GREEN + "ADMIN");
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item.setType(Material.LIGHT_BLUE_WOOL);
        meta.setDisplayName(ChatColor.BLUE + "DEVELOPER");
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item.setType(Material.PURPLE_WOOL);
        meta.setDisplayName(ChatColor.DARK_PURPLE + "MOD");
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item.setType(Material.MAGENTA_WOOL);
        meta.setDisplayName(ChatColor.LIGHT_PURPLE + "HELPER");
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item.setType(Material.GRAY_WOOL);
        meta.setDisplayName(ChatColor.DARK_GRAY + "BUILDER");
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item.setType(Material.GREEN_WOOL);
        meta.setDisplayName(ChatColor.DARK_GREEN + "EMERALD");
        item.setItemMeta(meta);
        inv.setItem(7, item);

        item.setType(Material.BLUE_WOOL);
        meta.setDisplayName(ChatColor.AQUA + "DIAMOND");
        item.setItemMeta(meta);
        inv.setItem(8, item);

        item.setType(Material.YELLOW_WOOL);
        meta.setDisplayName(ChatColor.YELLOW + "GOLD");
        item.setItemMeta(meta);
        inv.setItem(9, item);

        item.setType(Material.LIGHT_GRAY_WOOL);
        meta.setDisplayName(ChatColor.GRAY + "IRON");
        item.setItemMeta(meta);
        inv.setItem(10, item);

        item.setType(Material.WHITE_WOOL);
        meta.setDisplayName(ChatColor.WHITE + "DEFAULT");
        item.setItemMeta(meta);
        inv.setItem(11, item);

        item.setType(Material.BARRIER);
        meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Close Menu");
        // Clearing the shared list and setting it again gives the barrier no lore.
        lore.clear();
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(17, item);
    }
}
