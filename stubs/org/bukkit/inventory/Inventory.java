// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

/**
 * A fixed slot array and title, whose text lists the title and each filled slot.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : new ItemStack(item);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append('\n').append("  ").append(slot).append(' ').append(items[slot]);
            }
        }
        return text.toString();
    }
}
