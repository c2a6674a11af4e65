// Stand-in for a Bukkit server's console, not a Minecraft server: starts the stand-in server with the plug-in whose
// plugin.yml is on the class path, ticks it 20 times a second and lets a person play its players, one line each.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {
	private static final String USAGE = "[Server] usage: join NAME [op] | quit NAME | NAME: TEXT | /COMMAND ARGS | hold NAME MATERIAL [N]"
			+ " | block NAME MATERIAL | move NAME X Y Z [WORLD] | damage NAME AMOUNT | show NAME | stop";
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		final Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(server);
		ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor();
		synchronized (server) {
			server.loadPlugin();
			ticks.scheduleAtFixedRate(() -> {
				synchronized (server) {
					server.tick();
				}
			}, 50, 50, TimeUnit.MILLISECONDS);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			synchronized (server) {
				console.line(line.trim());
			}
		}
		// A Bukkit server's stop also disables its plug-ins; here the ticks just end and no
		// plug-in hook runs.
		ticks.shutdownNow();
	}

	/** One console line; a line that can't be read prints the usage. */
	public void line(String line) {
		String[] words = line.split(" +");
		try {
			if (line.isEmpty())
				return;
			if (line.startsWith("/"))
				server.dispatchCommand(server.getConsoleSender(), line.substring(1));
			else if (words[0].endsWith(":"))
				player(words[0].substring(0, words[0].length() - 1)).chat(line.substring(words[0].length()).trim());
			else if (words[0].equals("join") && readable(online(words[1]) == null && (words.length == 2 || words[2].equals("op") && words.length == 3)))
				server.join(words[1], words.length == 3);
			else if (words[0].equals("quit"))
				server.quit(player(words[1]));
			else if (words[0].equals("hold"))
				player(words[1]).getInventory().setItemInHand(
						new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			else if (words[0].equals("block"))
				player(words[1]).getTargetBlock(null, 4).setType(Material.valueOf(words[2].toUpperCase()));
			else if (words[0].equals("move"))
				move(player(words[1]), words);
			else if (words[0].equals("damage"))
				player(words[1]).damage(Double.parseDouble(words[2]));
			else if (words[0].equals("show"))
				show(player(words[1]));
			else
				readable(false);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			server.print(USAGE);
		}
	}

	/** Ends the line with the usage where it can't be read. */
	private static boolean readable(boolean readable) {
		if (!readable)
			throw new IllegalArgumentException();
		return true;
	}

	private Player online(String name) {
		for (Player player : server.getOnlinePlayers())
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	private Player player(String name) {
		Player player = online(name);
		readable(player != null);
		return player;
	}

	/** move NAME X Y Z [WORLD]: the player walks there, in its world or the one named. */
	private void move(Player player, String[] words) {
		World world = words.length > 5 ? server.getWorld(words[5]) : player.getWorld();
		readable(world != null);
		Location from = player.getLocation();
		player.move(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
				from.getYaw(), from.getPitch()));
	}

	private void show(Player player) {
		World world = player.getWorld();
		PlayerInventory inventory = player.getInventory();
		List<ItemStack> rest = new ArrayList<ItemStack>();
		for (ItemStack item : Arrays.copyOfRange(inventory.getContents(), 1, 36))
			if (item != null && item.getType() != Material.AIR)
				rest.add(item);
		Block block = player.getTargetBlock(null, 4);
		BlockState state = block.getState();
		String lines = "";
		if (state instanceof Sign)
			for (int i = 0; i < 4; i++)
				lines += " | " + ((Sign) state).getLine(i);
		server.print("[Server] " + player.getName() + " in " + world.getName() + " (time " + world.getTime() + ", storm " + world.hasStorm()
				+ ") at " + player.getLocation() + ", yaw " + player.getLocation().getYaw() + ", pitch " + player.getLocation().getPitch());
		server.print("[Server] health " + player.getHealth() + ", food " + player.getFoodLevel() + ", saturation " + player.getSaturation()
				+ ", fire " + player.getFireTicks() + ", air " + player.getRemainingAir() + ", op " + player.isOp() + ", flight "
				+ player.getAllowFlight() + ", game mode " + player.getGameMode());
		server.print("[Server] hand " + inventory.getItemInHand() + "; helmet " + inventory.getHelmet() + ", chestplate "
				+ inventory.getChestplate() + ", leggings " + inventory.getLeggings() + ", boots " + inventory.getBoots());
		server.print("[Server] inventory " + rest);
		server.print("[Server] looks at " + block.getType() + " at " + block.getLocation() + lines);
	}
}
