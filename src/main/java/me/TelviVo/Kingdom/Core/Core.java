/*
 * Starts the plugin: on enable it registers the join listener and the kingdompunten command
 * executor, then loads playerdata.yml through the shared PlayerDataFile and saves it with a
 * default playercoins entry.
 */
package me.TelviVo.Kingdom.Core;

import me.TelviVo.Kingdom.command.PointsCommand;
import me.TelviVo.Kingdom.data.PlayerDataFile;
import me.TelviVo.Kingdom.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin
{

    private static PlayerDataFile playerData = PlayerDataFile.getInstance();
    private static Plugin plugin;

    public void onEnable()
    {
        registerListeners();
        registerCommands();
        playerData.load(this);
        playerData.getConfig().addDefault("playercoins", "-");
        // With copyDefaults on, save also writes the "-" default if playercoins has no value of
        // its own in the file.
        playerData.getConfig().options().copyDefaults(true);
        playerData.save();
    }
    private void registerCommands()
    {
        getCommand("kingdompunten").setExecutor(new PointsCommand());
    }

    private void registerListeners()
    {
        Bukkit.getServer().getPluginManager().registerEvents(new JoinListener(), this);
    }
}
