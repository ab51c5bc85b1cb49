// Stand-in for the Bukkit server API: a plain host, not a Minecraft server. It loads the plug-in that
// plugin.yml names, enables it, and reads console lines: "join NAME", "op NAME", "NAME /command ARGS..." and
// "/command ARGS..." (run by the console itself).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Player> online = new HashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private final PrintStream out;
    private final CommandSender console;

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line = in.readLine(); line != null; line = in.readLine())
        {
            server.run(line);
        }
    }

    /**
     * Loads and enables the plug-in, with its data folder under pluginsFolder; messages and log lines go to out.
     */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException
    {
        this.out = out;
        console = message -> out.println("[CONSOLE] " + message);
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            @Override
            public void publish(LogRecord record)
            {
                out.println("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : " " + record.getThrown()));
            }

            @Override
            public void flush()
            {
            }

            @Override
            public void close()
            {
            }
        });
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    /**
     * Runs one console line; an exception thrown by the plug-in is logged and the server goes on.
     */
    public void run(String line)
    {
        String[] words = line.trim().split("\\s+");
        int at = words[0].startsWith("/") ? 0 : 1;
        String label = words.length > at && words[at].startsWith("/") ? words[at].substring(1) : "";
        try
        {
            if(commands.containsKey(label))
            {
                commands.get(label).execute(at == 0 ? console : player(words[0]), label, Arrays.copyOfRange(words, at + 1, words.length));
            }
            else if(words.length == 2 && words[0].equals("join"))
            {
                Player player = player(words[1]);
                online.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            else if(words.length == 2 && words[0].equals("op"))
            {
                player(words[1]).setOp(true);
            }
            else
            {
                out.println("Onbekende regel: " + line);
            }
        }
        catch(RuntimeException e)
        {
            logger.log(Level.SEVERE, "Fout bij: " + line, e);
        }
    }

    private Player player(String name)
    {
        return players.computeIfAbsent(name, known -> new Player(known, out));
    }

    public Player getPlayer(String name)
    {
        // Only an exact, case-sensitive name finds an online player in this stub, unlike Bukkit,
        // whose lookup also accepts a case-insensitive start of a name.
        return online.get(name);
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public Logger getLogger()
    {
        return logger;
    }
}
