/*
 * Drives the plugin by typing lines into Server and comparing what it prints; each test gets a
 * fresh server in which two players have joined and only the first is an operator. The tests cover
 * the menu that /grant opens, its refusals, the lp group a rank click stores, the barrier that
 * closes the menu, and that menu items stay put while other inventories act as usual.
 */
package me.Zenreria.dounut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

// Runs Main's jobs on the stand-in server, which loads plugin.yml as the start does.
public class MainTest {

    /**
     * Collects all server output; type clears it, so each call returns only the text its own lines
     * produced.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws ReflectiveOperationException {
        // Autoflush is on, so each println reaches the buffer before type reads it. Each new
        // server also takes over the one Bukkit hands out, so players and groups never carry from
        // one test to the next.
        server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
        type("join Steve", "join Alex", "op Steve");
    }

    // Types the lines and returns what the server printed for them.
    private String type(String... lines) {
        // Drops earlier output, including anything printed by the setup lines in start.
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void loadBuildsTheGrantMenuThatGrantOpens() {
        // The lowercase target "alex" still finds Alex because players are keyed in lower case.
        // Slots 12 to 16 hold nothing, so the menu's text skips them and jumps to the barrier in
        // slot 17.
        assertEquals("Steve issued server command: /grant alex\nSteve opened §c§lGrant\n"
                + "  0 RED_WOOL §cOWNER [§7Grant Rank]\n  1 ORANGE_WOOL §6CO-OWNER [§7Grant Rank]\n"
                + "  2 LIME_WOOL §aADMIN [§7Grant Rank]\n  3 LIGHT_BLUE_WOOL §9DEVELOPER [§7Grant Rank]\n"
                + "  4 PURPLE_WOOL §5MOD [§7Grant Rank]\n  5 MAGENTA_WOOL §dHELPER [§7Grant Rank]\n"
                + "  6 GRAY_WOOL §8BUILDER [§7Grant Rank]\n  7 GREEN_WOOL §2EMERALD [§7Grant Rank]\n"
                + "  8 BLUE_WOOL §bDIAMOND [§7Grant Rank]\n  9 YELLOW_WOOL §eGOLD [§7Grant Rank]\n"
                + "  10 LIGHT_GRAY_WOOL §7IRON [§7Grant Rank]\n  11 WHITE_WOOL §fDEFAULT [§7Grant Rank]\n"
                + "  17 BARRIER §c§lClose Menu []\n", type("Steve /grant alex"));
    }

    @Test
    public void grantRefusesConsoleMissingOrOfflineTargetAndNoPermission() {
        // A line that starts with a slash is run as the console.
        assertEquals("[Console] You cannot do this!\n", type("/grant Alex"));
        assertEquals("Steve issued server command: /grant\n[Steve] §cPlease use /grant PlayName\n",
                type("Steve /grant"));
        assertEquals("Steve issued server command: /grant Bob\n[Steve] §cBob is not online!\n",
                type("Steve /grant Bob"));
        // Alex is no operator, so the plugin returns false and the server prints the usage line
        // from plugin.yml.
        assertEquals("Alex issued server command: /grant Steve\n[Alex] /grant <player>\n",
                type("Alex /grant Steve"));
    }

    @Test
    public void clickOnRankSetsThatGroup() {
        type("Steve /grant Alex");
        assertTrue(type("Steve click 0").startsWith("[Steve] §cPlayer's rank set to OWNER!\n"));
        // groups stores the lp group name, which differs from the menu label: OWNER is stored as
        // Owner.
        assertEquals("Owner", server.groups.get("Alex"));
        assertTrue(type("Steve click 7").startsWith("[Steve] §cPlayer's rank set to EMERALD!\n"));
        assertEquals("Emerald", server.groups.get("Alex"));
    }

    @Test
    public void barrierClosesTheMenu() {
        type("Steve /grant Alex");
        assertEquals("Steve closed §c§lGrant\n", type("Steve click 17"));
    }

    @Test
    public void menuItemsStayAndOtherClicksAreLeftAlone() {
        type("Steve /grant Alex");
        // No "took" line means the handler cancelled the click on its own item, so the wool stays
        // in the menu.
        assertFalse(type("Steve click 3").contains("took"));
        // Slot 12 is empty, so the click prints nothing at all.
        assertEquals("", type("Steve click 12"));

        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        // setItem stores a copy, so taking it from the chest later leaves the menu's own item in
        // place.
        chest.setItem(0, ((Main) server.plugin).inv.getItem(0));
        // As the player's own inventory, then as the open one.
        server.click(server.getPlayer("Steve"), chest, 0);
        // Still Dev, from the click on slot 3: a wool clicked outside the menu while the menu is
        // open sets no rank.
        assertEquals("Dev", server.groups.get("Alex"));
        server.getPlayer("Steve").openInventory(chest);
        // With the chest open instead of the menu, the click goes through and the wool is taken.
        assertEquals("Steve took RED_WOOL §cOWNER [§7Grant Rank] from slot 0\n", type("Steve click 0"));
    }
}
