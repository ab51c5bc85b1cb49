// Stand-in for the Bukkit server API: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command
{
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage)
    {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    /**
     * Runs the executor and, when it returns false, sends the usage line from plugin.yml.
     */
    public void execute(CommandSender sender, String label, String[] args)
    {
        if(!executor.onCommand(sender, this, label, args))
        {
            // Bukkit also replaces <command> in the usage with the label.
            sender.sendMessage(usage);
        }
    }
}
