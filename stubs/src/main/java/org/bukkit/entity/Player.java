// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, Damageable {
	/** Chat events run on threads of this group, off the main thread as on a server. */
	private static final ThreadGroup ASYNC_CHAT = new ThreadGroup("Async Chat Thread");
	private final Server server;
	private final String name;
	private final boolean op;
	private final InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	private final PlayerInventory inventory = new PlayerInventory();
	private final GameMode gameMode = GameMode.SURVIVAL;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int fireTicks;
	private int remainingAir = 300;
	private boolean allowFlight, flying;

	public Player(Server server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/** An op has every permission, another player none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/** What the player types: a command after /, else a chat line that goes to everyone unless cancelled. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			performCommand(message.substring(1));
			return;
		}
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Thread async = new Thread(ASYNC_CHAT, () -> server.getPluginManager().callEvent(event));
		async.start();
		try {
			async.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (!event.isCancelled())
			server.print("[Server] <" + name + "> " + message);
	}

	/** Only on the main thread, as on a server; a player who has left is not kicked again. */
	public void kickPlayer(String message) {
		if (Thread.currentThread().getThreadGroup() == ASYNC_CHAT)
			throw new IllegalStateException("Asynchronous player kick!");
		if (server.getPlayer(name) != this)
			return;
		server.print("[Server] " + name + " kicked: " + message);
		server.quit(this);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/** The player walks to a place; a handler that teleports the player decides where it stays. */
	public void move(Location to) {
		Location from = location;
		server.getPluginManager().callEvent(new PlayerMoveEvent(this, from, to));
		if (location == from)
			location = to;
	}

	public void damage(double amount) {
		EntityDamageEvent event = new EntityDamageEvent(this);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			setHealth(Math.max(0, health - amount));
	}

	public boolean isDead() {
		return health <= 0;
	}

	@Override
	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public int getRemainingAir() {
		return remainingAir;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("[Server] sound " + sound + " for " + name + " at " + location);
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		server.print("[Server] effect " + effect + " " + data + " for " + name + " at " + location);
	}

	/** The first block that is not air along the player's facing from its eyes, else the air block at maxDistance. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Block block = null;
		for (double d = 0; d <= maxDistance; d += 0.1) {
			block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * d), (int) Math.floor(location.getY() + 1.62 + dy * d),
					(int) Math.floor(location.getZ() + dz * d));
			if (block.getType() != Material.AIR)
				return block;
		}
		return block;
	}
}
