/*
 * Holds the one shared handle to playerdata.yml in the plugin's data folder. load must run before
 * anything else, as Core does on enable, since until then file and config are null. save writes
 * the in-memory config to the file and logs an IO error instead of throwing it.
 */
package me.TelviVo.Kingdom.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public final class PlayerDataFile
{
    private static PlayerDataFile instance = new PlayerDataFile();
    private Plugin plugin;
    private FileConfiguration config;
    private File file;
    public static PlayerDataFile getInstance()
    {
        return instance;
    }
    /**
     * Creates the file if it is missing and reads it; calling it again points file at the given
     * plugin's data folder.
     */
    public final void load(Plugin p)
    {
        file = new File(p.getDataFolder(), "playerdata.yml");
        if(!file.exists())
        {
            try
            {
                // The data folder does not exist yet on the first start, so it is made first; an
                // error is logged and loading continues with an empty config.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            catch(IOException e)
            {
                Bukkit.getServer().getLogger().severe(ChatColor.RED + "Oeps! Er is iets fout gegaan! Error: ");
                e.printStackTrace();
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }
    public final FileConfiguration getConfig()
    {
        return config;
    }
    public final void save()
    {
        try
        {
            config.save(file);
        }
        catch(IOException e)
        {
            Bukkit.getServer().getLogger().severe(ChatColor.RED + "Oeps! Er is iets fout gegaan! Error: 2");
            e.printStackTrace();
        }
    }
    /**
     * Replaces config with a fresh read of the file, dropping unsaved changes; a FileConfiguration
     * taken from getConfig before this call no longer reflects later changes.
     */
    public final void reload()
    {
        config= YamlConfiguration.loadConfiguration(file);
    }
}
