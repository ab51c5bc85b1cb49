/*
 * Runs the plug-in end to end through the stub host: each test builds a Server over its own
 * temporary folder, sends it console lines and checks both the printed text and the playerdata.yml
 * the plug-in writes. Balances are read back from the file by player id, which needs the player to
 * be online on the current server. Calling start again in a test builds a second server over the
 * same folder, which acts as a restart.
 */
package me.TelviVo.Kingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads Core through the stand-in host, as the start does, with a fresh data folder for each test.
 */
class KingdomPuntenTest
{
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws ReflectiveOperationException
    {
        // The constructor also enables the plug-in and points the static Bukkit at this server, so
        // a second call replaces the first for every later Bukkit.getPlayer.
        server = new Server(new File(folder, "plugins"), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    private String run(String... lines)
    {
        // Without the reset, text from earlier lines, such as join messages, could satisfy a later
        // contains check.
        out.reset();
        for(String line : lines)
        {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private void joinAdminAndBob()
    {
        // Op before join works because the host keeps one Player per name, so the joining Admin is
        // the same object that was made operator.
        run("op Admin", "join Admin", "join Bob");
    }

    private FileConfiguration data()
    {
        // Reads the file anew on each call, so it shows only what the plug-in has saved.
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/KingdomPunten/playerdata.yml"));
    }

    private int stored(String name)
    {
        // A missing key also gives 0, so this cannot tell an absent entry from a zero balance; the
        // name must have joined, or getPlayer gives null.
        return data().getInt("playercoins." + Bukkit.getPlayer(name).getUniqueId());
    }

    @Test
    void enableWritesTheDefaultWithoutAnErrorOnTheFirstStart()
    {
        // Checked with get, since getInt would turn the non-number into 0.
        assertEquals("-", data().get("playercoins"));
        // Nothing has reset out yet, so its emptiness covers all the output of the enable.
        assertEquals("", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void joinGivesANewPlayerZeroAndKeepsABalance() throws ReflectiveOperationException
    {
        assertTrue(run("join Carol").contains("[Carol] §c[§7KingdomPunten§c] §4Copyright zijn nog volgehouden aan ExampleDev"));
        assertEquals(0, data().get("playercoins." + Bukkit.getPlayer("Carol").getUniqueId()));
        run("op Admin", "join Admin", "Admin /kingdompunten set Carol 4");
        // The join after this must keep Carol's stored 4 rather than write 0 again.
        start();
        run("join Carol");
        assertEquals(4, stored("Carol"));
    }

    @Test
    void pointsUseTheSingularForOneOnly()
    {
        joinAdminAndBob();
        assertTrue(run("Bob /kingdompunten").contains("[Bob] §c[§7KingdomPunten§c] §fJe hebt op dit moment 0§f KingdomPunten!"));
        run("Admin /kingdompunten set Bob 1");
        // 1 takes the singular KingdomPunt, while 0 above takes the plural.
        assertTrue(run("Bob /kingdompunten").contains("Je hebt op dit moment §31§f KingdomPunt!"));
        assertTrue(run("/kingdompunten").contains("[CONSOLE] §c[§7KingdomPunten§c] §cAlleen een speler kan dit commando gebruiken!"));
    }

    @Test
    void helpShowsTheAdminScreenToAnOperatorOnly()
    {
        joinAdminAndBob();
        assertTrue(run("Admin /kingdompunten help").contains("[Admin] §c/kingdompunten reset (speler)"));
        String plain = run("Bob /kingdompunten help");
        assertTrue(plain.contains("[Bob] §7---- KingdomPunten ----"));
        assertFalse(plain.contains("(speler)"));
    }

    @Test
    void addAddsToTheBalance()
    {
        joinAdminAndBob();
        run("Admin /kingdompunten add Bob 5");
        // The message names the amount added, 3, while the file holds the sum 5 + 3 = 8.
        assertTrue(run("Admin /kingdompunten add Bob 3").contains("[Admin] §c[§7KingdomPunten§c] §fJe hebt de speler Bob 3 coins gegeven!"));
        assertEquals(8, stored("Bob"));
        assertTrue(run("Admin /kingdompunten add Admin 2").contains("§fJe hebt jezelf 2 Kingdompunten gegeven"));
        assertEquals(2, stored("Admin"));
    }

    @Test
    void aNonNumericAmountOrAnUnknownSubcommandIsRefused()
    {
        joinAdminAndBob();
        run("Admin /kingdompunten set Bob 5");
        assertTrue(run("Admin /kingdompunten add Bob abc").contains("[Admin] §c[§7KingdomPunten§c] §cJe hebt geen bepaalde aantal coins ingevoerd!"));
        assertTrue(run("Admin /kingdompunten set Bob abc").contains("[Admin] §c[§7KingdomPunten§c] §cJe hebt geen bepaalde aantal coins ingevoerd!"));
        for(String args : new String[] {"remove Bob abc", "foo", "foo Bob 3"})
        {
            assertTrue(run("Admin /kingdompunten " + args).contains("[Admin] §c[§7KingdomPunten§c] §cEr is iets fouts gegaan!"), args);
        }
        assertEquals(5, stored("Bob"));
    }

    @Test
    void setStoresTheAmountButNoNegative()
    {
        joinAdminAndBob();
        assertTrue(run("Admin /kingdompunten set Bob 7").contains("Je hebt de speler Bob op 7 coins gezet!"));
        assertTrue(run("Admin /kingdompunten set Bob -1").contains("§cJe kan een speler niet in de min zetten!"));
        assertEquals(7, stored("Bob"));
    }

    @Test
    void resetSetsZero()
    {
        joinAdminAndBob();
        run("Admin /kingdompunten set Bob 7");
        assertTrue(run("Admin /kingdompunten reset Bob").contains("[Admin] §cJe hebt de speler Bob op 0 KingdomPunten gezet!"));
        assertEquals(0, stored("Bob"));
    }

    @Test
    void removeTakesPartOfTheBalanceOrLeavesZero()
    {
        joinAdminAndBob();
        run("Admin /kingdompunten set Bob 5");
        // 5 − 1 = 4 with the singular message, then 4 − 3 = 1 with the plural one, and removing 1
        // from 1 gives the message for a balance set to 0.
        assertTrue(run("Admin /kingdompunten remove Bob 1").contains("[Bob] §c[§7KingdomPunten§c] §fEr is §f1§f Kingdompunt van je account weggehaald!"));
        assertEquals(4, stored("Bob"));
        assertTrue(run("Admin /kingdompunten remove Bob 3").contains("[Bob] §c[§7KingdomPunten§c] §fEr zijn §f3§f Kingdompunten van je account weggehaald!"));
        assertEquals(1, stored("Bob"));
        assertTrue(run("Admin /kingdompunten remove Bob 1").contains("De kingdompunten van speler §fBob zijn op 0 punten gezet!"));
        assertEquals(0, stored("Bob"));
    }

    @Test
    void adminCommandsNeedPermissionAndAnOnlineTarget()
    {
        joinAdminAndBob();
        for(String args : new String[] {"add Admin 5", "set Admin 5", "set Admin abc", "reset Admin", "remove Admin 5"})
        {
            // Bob is no operator, so every subcommand gets this message, even set Admin abc; the
            // permission check therefore comes before the amount is read.
            assertTrue(run("Bob /kingdompunten " + args).contains("[Bob] §c[§7KingdomPunten§c] §cJe hebt hier geen permissie voor!"), args);
        }
        for(String args : new String[] {"add Carol 5", "set Carol 5", "reset Carol", "remove Carol 5"})
        {
            assertTrue(run("Admin /kingdompunten " + args).contains("[Admin] §c[§7KingdomPunten§c] §cDeze speler is niet online!"), args);
        }
        // Admin joined with 0, and none of the refused lines changed it.
        assertEquals(0, stored("Admin"));
    }
}
