// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** What the server hands the plug-in before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** config.yml in the data folder, with the defaults from the plug-in's config.yml resource. */
	public FileConfiguration getConfig() {
		if (config == null) {
			// Bukkit logs an unreadable or malformed config.yml and carries on with an empty one;
			// this stub throws instead.
			try (InputStream saved = configFile.exists() ? new FileInputStream(configFile) : null;
					InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(yaml(saved), yaml(defaults));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Bukkit logs a failed save through the plug-in's logger; this stub prints it through
			// the server.
			server.print("[Server] could not save " + configFile + ": " + e);
		}
	}

	private static Map<String, Object> yaml(InputStream in) {
		return in == null ? null : new Yaml().<Map<String, Object>>load(new InputStreamReader(in, StandardCharsets.UTF_8));
	}
}
