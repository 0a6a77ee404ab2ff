// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material {
    RED_WOOL, ORANGE_WOOL, LIME_WOOL, LIGHT_BLUE_WOOL, PURPLE_WOOL, MAGENTA_WOOL, GRAY_WOOL, GREEN_WOOL, BLUE_WOOL,
    YELLOW_WOOL, LIGHT_GRAY_WOOL, WHITE_WOOL, BARRIER
}
