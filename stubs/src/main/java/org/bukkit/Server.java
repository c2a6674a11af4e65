// Stand-in for the Bukkit server, written from the calls in Basics.java: not a Minecraft server (no world generation,
// physics, network or vanilla commands). It loads the plug-in from plugin.yml, holds the worlds and the players,
// hands commands and events to the plug-in and prints what the players would see.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[Console] " + message);
		}
	};
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		for (String name : new String[] { "world", "world_nether", "world_the_end" })
			worlds.put(name, new World(this, name));
		Bukkit.setServer(this);
	}

	/** Loads the plug-in whose plugin.yml is on the class path, with its data folder plugins/<name>/, and enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugin() throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey().toLowerCase(), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") != null)
				for (Object alias : (List<Object>) entry.getValue().get("aliases"))
					commands.put(alias.toString().toLowerCase(), command);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.init(this, new PluginDescriptionFile(String.valueOf(description.get("version"))), new File("plugins", name));
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(line);
	}

	/** One tick of the 20 a second. */
	public void tick() {
		scheduler.tick();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return worlds.get(name.toLowerCase());
	}

	/** An online player by its name ignoring case, else one whose name starts with it. */
	public Player getPlayer(String name) {
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		for (Player player : players)
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()))
				return player;
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[players.size()]);
	}

	public int broadcastMessage(String message) {
		print("[Broadcast] " + message);
		return players.size();
	}

	/** Hands a command to the plug-in by its name or alias, with the label as typed. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command != null)
			return plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		if (sender instanceof Player)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			print("[Server] console runs: " + commandLine);
		return false;
	}

	public Player join(String name, boolean op) {
		Player player = new Player(this, name, op, new Location(worlds.get("world"), 0.5, 64, 0.5, 0, 0));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null)
			print("[Server] " + event.getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null)
			print("[Server] " + event.getQuitMessage());
	}
}
