// Stand-in for the Bukkit server API: a player, whose messages are printed as "[NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String name;
    private final PrintStream out;
    private boolean op;

    public Player(String name, PrintStream out)
    {
        this.name = name;
        this.out = out;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The same name always gives the same id, so balances survive a restart.
     */
    public UUID getUniqueId()
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message)
    {
        out.println("[" + name + "] " + message);
    }

    /**
     * The plug-in declares no permissions and this host grants none, so an operator holds every
     * permission and anyone else holds none.
     */
    public boolean hasPermission(String permission)
    {
        return op;
    }

    public boolean isOp()
    {
        return op;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }
}
