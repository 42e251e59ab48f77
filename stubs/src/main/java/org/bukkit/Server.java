// Stand-in for the Bukkit API's Server, written for this project, and a plain stand-in server
// program: it loads one plug-in jar by its plugin.yml, then reads console lines from standard input
// (join, look, NAME /COMMAND, console /COMMAND, stop) and prints what happens.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final CommandSender console = new CommandSender("console");
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	public JavaPlugin plugin;

	/** java -jar server.jar PLUGIN.jar */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
				Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		server.plugin.onDisable();
	}

	/** Creates the class that plugin.yml names as main:, hands it its description and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		@SuppressWarnings("unchecked")
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
		declared.forEach((name, entry) -> commands.put(name.toLowerCase(), new Command(name, entry.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("name")), String.valueOf(yml.get("version"))), this);
		plugin.onEnable();
	}

	/** Carries out one console line; false once the line is stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			return false;
		} else if (words[0].equals("join")) {
			Location at = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]));
			List<String> permissions = List.of(Arrays.copyOfRange(words, 5, words.length));
			players.put(words[1].toLowerCase(), new Player(words[1], this, world, at, permissions));
		} else if (words[0].equals("look")) {
			getPlayer(words[1]).direction = new double[] {Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4])};
		} else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
			String label = words[1].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(command.usage.replace("<command>", label));
			}
		}
		return true;
	}

	/** The online player of that name, case ignored, else null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
