// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

    private String displayName;
    private List<String> lore = new ArrayList<String>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * Gives the live list, never null; Bukkit gives a copy, or null when unset.
     */
    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = new ArrayList<String>(lore);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        return copy;
    }
}
