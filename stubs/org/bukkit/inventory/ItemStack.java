// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Pairs a material with meta copied on each get and set, but keeps no amount.
 */
public class ItemStack {

    private Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack item) {
        this.type = item.type;
        this.meta = item.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public String toString() {
        return type + " " + meta.getDisplayName() + " " + meta.getLore();
    }
}
