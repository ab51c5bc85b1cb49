/*
 * Runs the kingdompunten command for players. The first argument picks the subcommand, ignoring
 * case, and each branch also demands an exact argument count: no arguments, help, add, set, reset
 * and remove are tried in that order, and anything that matches none falls through to a general
 * error message. add, set, reset and remove act through PlayerCoins on an online player named in
 * the second argument and need the kdp.* permission.
 */
package me.TelviVo.Kingdom.command;

import me.TelviVo.Kingdom.coins.PlayerCoins;
import me.TelviVo.Kingdom.help.KingdomPuntenCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class PointsCommand implements CommandExecutor
{
    /**
     * Same tag as PlayerCoins.prefix, with the & codes already turned into color codes.
     */
    private String prefix = ChatColor.translateAlternateColorCodes('&', "&c[&7KingdomPunten&c] ");
    @Override
    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Only a player can use this command: the console or a command block gets a message.
        if(!(sender instanceof Player))
        {
            sender.sendMessage(prefix + ChatColor.RED + "Alleen een speler kan dit commando gebruiken!");
            return false;
        }
        Player p = (Player)sender;
        if(args.length == 0)
        {
            KingdomPuntenCommand.sendPoints(p);
            // A branch that ran returns true; a refusal and the fallback return false, which makes
            // Bukkit also print the command's usage text from plugin.yml.
            return true;
        }
        // help only matches as the sole argument; "help me" matches no branch and gets the error
        // message.
        if(args.length == 1 && args[0].equalsIgnoreCase("help"))
        {
            KingdomPuntenCommand.sendHelp(p);
            return true;
        }
        // add expects add <player> <amount> and adds the amount to the stored balance. A negative
        // amount is valid here, so add <player> -5 lowers that balance by 5.
        if(args[0].equalsIgnoreCase("add") && args.length == 3)
        {
            // Only players with the permission may add points
            if(!p.hasPermission("kdp.*"))
            {
                p.sendMessage(prefix + ChatColor.RED + "Je hebt hier geen permissie voor!");
                return false;
            }
            if(PlayerCoins.isValidAmount(args[2]))
            {
                // Bukkit.getPlayer looks the name up among online players only, so an offline name
                // gives null and the message below.
                if(Bukkit.getServer().getPlayer(args[1]) != null)
                {
                    // isValidAmount has already checked that parseInt takes the amount.
                    int number = Integer.parseInt(args[2]);
                    Player player = Bukkit.getPlayer(args[1]);
                    PlayerCoins.addCoins(player , number);
                    // Compares the caller and the target to pick the wording for giving points to
                    // oneself.
                    if(p == player)
                    {
                        // The whole text goes through translateAlternateColorCodes so the &f in it
                        // turns white; the prefix has no & codes left by then.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&fJe hebt jezelf " + number + " Kingdompunten gegeven"));
                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&fJe hebt de speler "+ player.getName() + " " + number + " coins gegeven!"));
                    }
                }
                else
                {
                    p.sendMessage(prefix + ChatColor.RED + "Deze speler is niet online!");
                }
            }
            else
            {
                p.sendMessage(prefix + ChatColor.RED + "Je hebt geen bepaalde aantal coins ingevoerd!");
            }
            return true;
        }
        // set expects set <player> <amount> and replaces the balance instead of adding to it.
        if(args[0].equalsIgnoreCase("set") && args.length == 3)
        {
            // The amount is read before the permission check, so a negative value gets the "min"
            // message even from a player without permission; a non-numeric amount counts as 0 here.
            int number = PlayerCoins.isValidAmount(args[2]) ? Integer.parseInt(args[2]) : 0;
            if(number >=  0)
            {
                if(!p.hasPermission("kdp.*"))
                {
                    p.sendMessage(prefix + ChatColor.RED + "Je hebt hier geen permissie voor!");
                    return false;
                }
                // This repeat check tells a typed 0 from the 0 used for non-numeric text, so set
                // <player> abc gets the amount message instead of a balance of 0.
                if(PlayerCoins.isValidAmount(args[2]))
                {
                    if(Bukkit.getServer().getPlayer(args[1]) != null) {
                        Player player = Bukkit.getPlayer(args[1]);
                        PlayerCoins.setCoins(player,number);
                        if(p == player)
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&fJe hebt jezelf op " + number + " KingdomPunten gezet"));
                        }
                        else
                            {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "Je hebt de speler " + player.getName() + " op " + number + " coins gezet!"));
                        }
                    }
                    else
                    {
                        p.sendMessage(prefix + ChatColor.RED + "Deze speler is niet online!");
                    }
                }
                else
                {
                    p.sendMessage(prefix + ChatColor.RED + "Je hebt geen bepaalde aantal coins ingevoerd!");
                }
            }
            else
            {
                p.sendMessage(prefix + ChatColor.RED + "Je kan een speler niet in de min zetten!");
            }
            return true;
        }
        // reset expects reset <player> and sets that balance to 0. The online check runs before
        // the permission check, so a caller without permission who names an offline player gets
        // the offline message.
        if(args[0].equalsIgnoreCase("reset") && args.length == 2)
        {
            if(Bukkit.getServer().getPlayer(args[1]) != null)
            {
                if(!p.hasPermission("kdp.*"))
                {
                    p.sendMessage(prefix + ChatColor.RED + "Je hebt hier geen permissie voor!");
                    return false;
                }
                Player player = Bukkit.getPlayer(args[1]);
                PlayerCoins.setCoins(player, 0);
                if(p != player)
                {
                    p.sendMessage(ChatColor.RED + "Je hebt de speler " + player.getName() + " op 0 KingdomPunten gezet!");
                }
                else
                {
                    p.sendMessage(prefix + ChatColor.RED + "Je hebt jezelf gereset!");
                }
            }
            else
            {
                p.sendMessage(prefix + ChatColor.RED + "Deze speler is niet online!");
            }
            return true;
        }
        // remove expects remove <player> <amount>; PlayerCoins.removeCoins sends the messages and
        // sets the balance to 0 when the amount is not below it. A non-numeric amount leaves this
        // branch without returning and reaches the error message at the end.
        if(args[0].equalsIgnoreCase("remove") && args.length == 3)
        {
            if(!p.hasPermission("kdp.*"))
            {
                p.sendMessage(prefix + ChatColor.RED + "Je hebt hier geen permissie voor!");
                return false;
            }
            if(PlayerCoins.isValidAmount(args[2]))
            {
                Player player = Bukkit.getPlayer(args[1]);
                if(player == null)
                {
                    p.sendMessage(prefix + ChatColor.RED + "Deze speler is niet online!");
                    return true;
                }
                int number = Integer.parseInt(args[2]);
                PlayerCoins.removeCoins(player,number,p);
                return true;
            }
        }
        else if(args[0].equalsIgnoreCase("remove") && args.length == 3 && PlayerCoins.isValidAmount(args[2]))
        {
            if(!p.hasPermission("kdp.*"))
            {
                p.sendMessage(prefix + ChatColor.RED + "Je hebt hier geen permissie voor!");
                return false;
            }
            Player player = Bukkit.getPlayer(args[1]);
            int number = Integer.parseInt(args[2]);
            PlayerCoins.removeCoins(player,number,p);
            return false;
        }
        // Reached for unknown subcommands, wrong argument counts, an extra word after help, and
        // remove with a non-numeric amount.
        p.sendMessage(prefix + ChatColor.RED + "Er is iets fouts gegaan! Denk je dat dit niet klopt? Vraag een server admin.");
        return false;
    }
}
