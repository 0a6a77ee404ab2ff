// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Records who clicked which slot of which inventory; getCurrentItem throws when the clicked
 * inventory is null, where Bukkit gives null.
 */
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final Inventory clicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, Inventory clicked, int slot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.clicked = clicked;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
