// Stand-in for the Minecraft server and its Bukkit Server: started as `java -jar server.jar` in a server
// folder, it loads each plugins/*.jar by its plugin.yml, enables it, then runs console lines from
// standard input: a command, `join NAME`, `op NAME`, `as NAME <command>`, `ping`, and `stop`.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    /**
     * Every ping in this stub starts from a fixed cap of 20, whereas a real server takes its
     * player cap from its settings.
     */
    private static final int MAX_PLAYERS = 20;

    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = new ConsoleCommandSender(this, out);
        // A second Server silently replaces the first one here, while Bukkit.setServer refuses to
        // replace a server that is already set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line.trim());
        }
        server.stop();
    }

    /** Loads the plug-in in a jar or class folder as its plugin.yml describes it, and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand(name));
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), loader);
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Runs one console line. */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +", 3);
        if (words.length == 2 && words[0].equals("join")) {
            players.put(words[1], new Player(this, words[1], out));
        } else if (words.length == 2 && words[0].equals("op")) {
            ops.add(words[1]);
        } else if (words.length == 3 && words[0].equals("as") && players.containsKey(words[1])) {
            dispatch(players.get(words[1]), words[2]);
        } else if (line.equals("ping")) {
            ServerListPingEvent event = new ServerListPingEvent(players.size(), MAX_PLAYERS);
            pluginManager.callEvent(event);
            out.println(event.getNumPlayers() + "/" + event.getMaxPlayers());
        } else if (!line.isEmpty()) {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
