/*
 * Gives each test a fresh server in a temporary folder, loads the plug-in from target/classes and
 * feeds it console lines, then compares the printed output and the saved config.yml as exact text.
 * start, console and said share one buffer that said drains, so each assertion sees only the
 * output since the last drain. Player replies are printed behind the player's name and a colon,
 * while console replies are printed bare.
 */
package com.bralevex.src;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the plug-in does, with the plug-in loaded from the built classes by the stand-in server's own loading code. */
public class SlotPlusTest {

    private static final String PREFIX = "§6[§aSlotPlus§6]§r ";
    /**
     * ChatColor.RED prints as §c, and a player's reply is printed behind its name, so a denial to
     * Steve reads exactly like this.
     */
    private static final String DENIED = "Steve: " + PREFIX + "§cYou don't have permission to use command!\n";
    private static final String HELP = "§e=============[SLOTPLUS]=============\n"
            + "§e/slotplus reload §ahas reload plugin\n"
            + "§e/slotplus enable §ahas enable plugin\n"
            + "§e/slotplus disable §ahas disable plugin\n"
            + "§e====================================\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    private String start() throws Exception {
        server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
        // Loads plugin.yml and the default config.yml from the build output, so the main sources
        // must be compiled before these tests run.
        server.load(new File("target/classes"));
        return said();
    }

    /** Runs console lines and returns what they printed. */
    private String console(String... lines) throws Exception {
        for (String line : lines) {
            server.handle(line);
        }
        return said();
    }

    private String said() {
        String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    private File config() {
        return new File(folder.getRoot(), "plugins/SlotPlus/config.yml");
    }

    private String readConfig() throws Exception {
        return new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
    }

    private void writeConfig(String text) throws Exception {
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startWritesTheDefaultsAndStopSaysSo() throws Exception {
        assertEquals(PREFIX + "Plugin has enable!\n", start());
        assertEquals("Enable: true\nMaxPlayer: 20\n", readConfig());
        server.stop();
        assertEquals(PREFIX + "Plugin has disable!\n", said());
    }

    @Test
    public void startKeepsTheFileAndAddsTheMissingKey() throws Exception {
        writeConfig("Enable: false\n");
        start();
        // Values already in the file stay first, and the missing default is appended after them.
        assertEquals("Enable: false\nMaxPlayer: 20\n", readConfig());
        // With the plug-in disabled and nobody online, the ping keeps the server's own 0 players
        // and cap of 20.
        assertEquals("0/20\n", console("ping"));
    }

    @Test
    public void helpGoesToAnOperatorAndToTheConsole() throws Exception {
        start();
        // The regex puts "Alex: " before each help line, so "§e/slotplus reload ..." becomes
        // "Alex: §e/slotplus reload ..." for the operator's copy, and the console's copy follows
        // without a prefix.
        assertEquals(HELP.replaceAll("(?m)^§", "Alex: §") + HELP, console("join Alex", "op Alex", "as Alex slotplus", "slotplus"));
    }

    @Test
    public void pingShowsOneFreeSlotCappedAtMaxPlayerAfterAReload() throws Exception {
        start();
        // Two players give 2/3, which is one free slot above the count and below the cap of 20.
        assertEquals("2/3\n", console("join Alex", "join Steve", "op Alex", "ping"));
        writeConfig("MaxPlayer: 2\n");
        // Still 2/3, because Main keeps using its cached fields until a reload.
        assertEquals("2/3\n", console("ping"));
        // With MaxPlayer at 2, the one-free-slot value of 3 is capped to 2.
        assertEquals(PREFIX + "§aReload success!\n2/2\n", console("slotplus reload", "ping"));
        writeConfig("Enable: false\n");
        // MaxPlayer now falls back to the default 20, and the disabled plug-in leaves the ping as
        // the server set it.
        assertEquals("Alex: " + PREFIX + "§aReload success!\n2/20\n", console("as Alex slotplus reload", "ping"));
    }

    @Test
    public void disableAndEnableAreSavedAndInForceAtOnce() throws Exception {
        start();
        console("join Alex", "join Steve", "op Alex");
        assertEquals(PREFIX + "§cPlugin has disable!\n2/20\n", console("slotplus disable", "ping"));
        assertEquals("Enable: false\nMaxPlayer: 20\n", readConfig());
        assertEquals("Alex: " + PREFIX + "§aPlugin has enable!\n2/3\n", console("as Alex slotplus enable", "ping"));
        assertEquals("Enable: true\nMaxPlayer: 20\n", readConfig());
        assertEquals("Alex: " + PREFIX + "§cPlugin has disable!\n2/20\n", console("as Alex slotplus disable", "ping"));
        assertEquals(PREFIX + "§aPlugin has enable!\n2/3\n", console("slotplus enable", "ping"));
    }

    @Test
    public void aPlayerWithoutPermissionChangesNothing() throws Exception {
        start();
        // The file says disabled, but nothing reloads it, so the cached Enable stays true.
        writeConfig("Enable: false\nMaxPlayer: 20\n");
        String said = console("join Steve", "as Steve slotplus", "as Steve slotplus disable",
                "as Steve slotplus enable", "as Steve slotplus reload", "ping");
        // Four denials, then 1/2 (one player plus one slot), show that no reload picked up the
        // disabled file.
        assertEquals(DENIED + DENIED + DENIED + DENIED + "1/2\n", said);
        assertEquals("Enable: false\nMaxPlayer: 20\n", readConfig());
    }

    @Test
    public void anUnknownWordOrExtraArgumentsSendNothingBack() throws Exception {
        start();
        // join and op print nothing, so an empty result means none of the commands replied.
        assertEquals("", console("join Alex", "op Alex", "as Alex slotplus add", "as Alex slotplus reload now",
                "slotplus add", "slotplus disable now"));
        assertEquals("Enable: true\nMaxPlayer: 20\n", readConfig());
    }
}
