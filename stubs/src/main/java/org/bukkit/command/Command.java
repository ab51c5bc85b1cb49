// Stand-in for the Bukkit server API: a command that players can run.
package org.bukkit.command;

public abstract class Command
{
}
