// Stand-in for the Bukkit server API: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /**
     * Called by the server before onEnable; the data folder is not created here.
     */
    public final void init(File dataFolder, Map<String, PluginCommand> commands)
    {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable()
    {
    }

    public PluginCommand getCommand(String name)
    {
        return commands.get(name);
    }

    @Override
    public File getDataFolder()
    {
        return dataFolder;
    }
}
