/*
 * Keeps every player's point balance in the shared playerdata.yml under the key playercoins.<uuid>
 * and offers static helpers to read and change it. Each change sets the value, saves the file and
 * then reloads it, so the next read comes from what is on disk. A missing or non-numeric entry
 * reads as 0 through getInt. prefix is also used by the join listener.
 */
package me.TelviVo.Kingdom.coins;

import me.TelviVo.Kingdom.data.PlayerDataFile;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public final class PlayerCoins implements Listener
{
    private static PlayerDataFile dataFile = PlayerDataFile.getInstance();
    public static String prefix = ChatColor.translateAlternateColorCodes('&', "&c[&7KingdomPunten&c] ");
    /**
     * Writes a balance of 0 only when the player has no entry yet; an existing balance, even 0, is
     * left untouched.
     */
    public static void initPlayer(Player player, int x)
    {
        if(dataFile.getConfig().get("playercoins." + player.getUniqueId()) == null)
        {
            dataFile.getConfig().set("playercoins." + player.getUniqueId(), 0);
            dataFile.save();
            dataFile.reload();
        }
    }
    /**
     * Adds to the stored balance with plain int addition, so 5 plus 3 stores 8, a negative amount
     * lowers it, and a missing entry starts from 0.
     */
    public static void addCoins(Player player, int coins)
    {
        int total = dataFile.getConfig().getInt("playercoins." + player.getUniqueId()) + coins;
        dataFile.getConfig().set("playercoins." + player.getUniqueId(), total);
        dataFile.save();
        dataFile.reload();
    }
    /**
     * Both early checks return the same value the last line would, so the result is always the
     * stored balance, or 0 if there is none.
     */
    public static int getCoins(Player player)
    {
        if(dataFile.getConfig().getInt("playercoins." + player.getUniqueId()) == 0)
        {
            return 0;
        }
        if(dataFile.getConfig().getInt("playercoins." + player.getUniqueId()) == 1)
        {
            return 1;
        }
        return dataFile.getConfig().getInt("playercoins." + player.getUniqueId());
    }
    public static void setCoins(Player player, int coins)
    {
        dataFile.getConfig().set("playercoins." + player.getUniqueId(), coins);
        dataFile.save();
        dataFile.reload();
    }
    /**
     * Takes number points from who and messages both who and the sender by, with singular wording
     * for exactly 1. Only a number strictly below the balance is subtracted; otherwise the balance
     * becomes 0 and only by is told. With a balance of 10, removing 3 leaves 7, removing 10 or 15
     * gives 0, and removing -2, being below 10, stores 12.
     */
    public static void removeCoins(Player who,int number, CommandSender by)
    {
        if(number < dataFile.getConfig().getInt("playercoins." + who.getUniqueId()))
        {
        if(number != 1)
        {
            int balance = dataFile.getConfig().getInt("playercoins." + who.getUniqueId());
            who.sendMessage(prefix + ChatColor.WHITE + "Er zijn " + ChatColor.WHITE + number + ChatColor.WHITE + " Kingdompunten van je account weggehaald!");
            by.sendMessage(prefix + ChatColor.WHITE + "Je hebt bij " + ChatColor.WHITE + who.getName() + " " + number + ChatColor.WHITE + " Kingdompunten weggehaald");
            dataFile.getConfig().set("playercoins." + who.getUniqueId(), balance - number);
            dataFile.save();
            dataFile.reload();

        }
        else
            {
                int balance = dataFile.getConfig().getInt("playercoins." + who.getUniqueId());
                who.sendMessage(prefix + ChatColor.WHITE + "Er is " + ChatColor.WHITE + number + ChatColor.WHITE + " Kingdompunt van je account weggehaald!");
                by.sendMessage(prefix + ChatColor.WHITE + "Je hebt bij " + ChatColor.WHITE + who.getName() + ChatColor.WHITE + " een Kingdompunt weggehaald");
                dataFile.getConfig().set("playercoins." + who.getUniqueId(), balance - number);
                dataFile.save();
                dataFile.reload();

            }
        }
        else
        {
            setCoins(who, 0);
            dataFile.save();
            dataFile.reload();
            by.sendMessage(prefix + ChatColor.WHITE + "De kingdompunten van speler " + ChatColor.WHITE + who.getName() + " zijn op 0 punten gezet!");
        }
    }
    /**
     * True only when Integer.parseInt accepts the text, that is an optional sign and decimal
     * digits within int range; "1.5", "abc" and "3000000000" give false.
     */
    public static boolean isValidAmount(String amount)
    {
        try
        {
            Integer.parseInt(amount);
            return true;
        }
        catch(NumberFormatException e)
        {
            return false;
        }
    }

}
