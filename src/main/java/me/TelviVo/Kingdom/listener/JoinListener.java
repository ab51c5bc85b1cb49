/*
 * On each player join, gives the player a stored balance of 0 through PlayerCoins.initPlayer if
 * they have none yet, then sends them a chat line behind the points prefix.
 */
package me.TelviVo.Kingdom.listener;

import me.TelviVo.Kingdom.coins.PlayerCoins;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public final class JoinListener implements Listener
{
    @EventHandler
    private static void onJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();
        PlayerCoins.initPlayer(player,0);
        player.sendMessage(PlayerCoins.prefix + ChatColor.DARK_RED + "Copyright zijn nog volgehouden aan ExampleDev");

    }

}
