/*
 * Runs a set of server-admin commands and several event handlers from one class that is both the
 * plugin and its own event listener. onCommand picks a branch by comparing the typed label,
 * ignoring case, against each command name. Each branch checks its own permission node, and any
 * input that no branch returns for falls through to one shared error message. Commands and
 * handlers share static in-memory state: lists of muted, frozen and god-mode player names, a
 * global mute flag and a copied sign buffer, so a command takes effect the next time the matching
 * event fires. Join and leave texts, the kick-all text, the censored word list and warning counts
 * live in the plugin config and are saved right after each change.
 */
package me.LanvoDor.basics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Basics extends JavaPlugin implements Listener {
	/**
	 * Sign lines copied by /Schild Kopieren, keyed 0 to 3 like Sign.getLine. There is one static
	 * map for the whole server, so a copy by any player replaces the previous one and any player
	 * can paste it. Nothing clears it, so once it is filled the emptiness check in Einfügen always
	 * passes.
	 */
	public static HashMap<Integer, String> mapschild = new HashMap<Integer, String>();
	
	/**
	 * Toggled by /GlobalMute; while true, onChat cancels every message from a non-op. It is not
	 * saved, so it reads false again whenever the class is loaded.
	 */
	public static boolean globalmute = false;
	
	/**
	 * Names of players muted by /Mute. The list is wrapped in synchronizedList because onChat
	 * reads it on the asynchronous chat thread while the commands change it on the main thread.
	 * Entries are names, not player objects, so a mute outlasts a rejoin until /Unmute runs or the
	 * class is loaded again.
	 */
	public static List<String> gemuted = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Names of players frozen by /Einfrieren; onMove reads it to pin them in place, and /Infos
	 * reports from it. Ops can be listed, but onMove skips them.
	 */
	public static ArrayList<String> gefroren = new ArrayList<String>();
	/**
	 * Names with god mode, toggled by /Gott; onDamage cancels damage to these players, and /Infos
	 * reports from it.
	 */
	public static ArrayList<String> gottmodus = new ArrayList<String>();
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
		
		loadConfig();
	}
	
	/**
	 * copyDefaults(true) makes saveConfig write the default values alongside the live ones, so
	 * keys later read with getString are present in the saved file wherever defaults supply them.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Dispatches on commandLabel, the alias actually typed, not on cmd.getName(), so each branch
	 * matches only the names it compares. Every path returns true, so the server never prints a
	 * usage text of its own. A branch that does not return for its argument count, for example
	 * /Tag with two words, falls to the shared error message at the end.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command blocks are turned away first, because every branch below casts the
		// sender to Player and uses its world, inventory or location.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cTut mir leid, aber im moment kannst du die Befehle nur als Spieler ausführen..");
			return true;
		}
		Player p = (Player) sender;
		if (commandLabel.equalsIgnoreCase("Basics")) {
			if (!(p.hasPermission("Basics.basics"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			// With no arguments the command prints the help list; one argument other than info, or
			// two or more, falls through to the error line.
			if (args.length == 0){
				p.sendMessage("§6Befehle von §aBasics§6:");
				p.sendMessage("§a/Basics [Info]");
				p.sendMessage("§a/BasicsConfig");
				p.sendMessage("§a/Tag [Welt]");
				p.sendMessage("§a/Nacht [Welt]");
				p.sendMessage("§a/Sonne [Welt]");
				p.sendMessage("§a/Regen [Welt]");
				p.sendMessage("§a/Armor <Rüstung>");
				p.sendMessage("§a/Tp <Spieler>");
				p.sendMessage("§a/Tphere <Spieler>");
				p.sendMessage("§a/Heile [Spieler]");
				p.sendMessage("§a/Kill [Spieler]");
				p.sendMessage("§a/Fliegen <Ein|Aus|<Spieler>>");
				p.sendMessage("§a/Infos <Spieler>");
				p.sendMessage("§a/Restart");
				p.sendMessage("§a/Hut");
				p.sendMessage("§a/Kopf [Spieler]");
				p.sendMessage("§a/Itemname <Name>");
				p.sendMessage("§a/Itembeschreibung <<Beschreibung>|reset>");
				p.sendMessage("§a/Mute <Spieler>");
				p.sendMessage("§a/Unmute <Spieler>");
				p.sendMessage("§a/GlobalMute");
				p.sendMessage("§a/Cc");
				p.sendMessage("§a/Icc");
				p.sendMessage("§a/Occ <Spieler>");
				p.sendMessage("§a/Fakechat <Spieler> <Nachricht>");
				p.sendMessage("§a/Fakenachricht <Nachricht>");
				p.sendMessage("§a/Fakebefehl <Spieler> <Befehl>");
				p.sendMessage("§a/Einfrieren <Spieler>");
				p.sendMessage("§a/Auftauen <Spieler>");
				p.sendMessage("§a/Kick <Spieler> [Grund]");
				p.sendMessage("§a/Kickall [Grund]");
				p.sendMessage("§a/Schild <Kopieren|Einfügen|<Zeile> <Text>>");
				p.sendMessage("§a/Zensieren <Add <Wort>|Remove <Wort>|Liste>");
				p.sendMessage("§a/Giveall");
				p.sendMessage("§a/Blitz [Spieler]");
				p.sendMessage("§a/Gott [Spieler]");
				p.sendMessage("§a/Partikeleffekt <Effekt>");
				p.sendMessage("§a/Mehr");
				p.sendMessage("§a/Position [Spieler]");
				p.sendMessage("§a/Warne <Spieler>");
				p.sendMessage("§a/Warnungen <Spieler>");
				return true;
			}
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage("§6§l()-----() §e§kii§a§lBasics§e§kii §6§l()-----()");
					p.sendMessage("§aDeveloper: §e§lExampleAuthor");
					// The version text comes from plugin.yml through getDescription, so it changes
					// without editing this class.
					p.sendMessage("§aVersion: §e§l" + getDescription().getVersion());
					p.sendMessage("§6§l()-----() §e§kii§a§lBasics§e§kii §6§l()-----()");
					return true;
				}
			}
		} else if (commandLabel.equalsIgnoreCase("tag")) {
			if (!(p.hasPermission("Basics.tag"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			// Without an argument the command acts on the sender's own world; with one argument it
			// looks the world up by name, and getWorld returns null for an unknown name, which is
			// handled just below.
			if (args.length == 0) {
				p.getWorld().setTime(0);
				p.sendMessage("§6Es ist nun Tag in §a" + p.getWorld().getName() + "§6.");
				return true;
			}
			if (args.length == 1) {
				World Welt = getServer().getWorld(args[0]);
				if (Welt == null) {
					p.sendMessage("§6Es gibt keine Welt namens '§c" + args[0] + "§6'.");
					return true;
				}
				Welt.setTime(0);
				p.sendMessage("§6Es ist nun Tag in §a" + Welt.getName() + "§6.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("nacht")) {
			if (!(p.hasPermission("Basics.nacht"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				p.getWorld().setTime(14000);
				p.sendMessage("§6Es ist nun Nacht in §a" + p.getWorld().getName() + "§6.");
				return true;
			}
			if (args.length == 1) {
				World Welt = getServer().getWorld(args[0]);
				if (Welt == null) {
					p.sendMessage("§6Es gibt keine Welt namens '§c" + args[0] + "§6'.");
					return true;
				}
				Welt.setTime(14000);
				p.sendMessage("§6Es ist nun Nacht in §a" + args[0] + "§6.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("armor")) {
			if (!(p.hasPermission("Basics.armor"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			// Zero arguments list the kits. An unknown kit name re-runs /armor at the end of this
			// block, which shows the same list, and two or more arguments reach the error line.
			if (args.length == 0) {
				p.sendMessage("§6Verfügbare Rüstungen:");
				p.sendMessage("§e§lDiamant");
				p.sendMessage("§e§lGold");
				p.sendMessage("§e§lEisen");
				p.sendMessage("§e§lKetten");
				p.sendMessage("§e§lLeder");
				p.sendMessage("§e§lclear");
				return true;
			}
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("Diamant")) {
					// Each kit fills all four armour slots with new single-item stacks, replacing
					// whatever the player wore without putting it back into the inventory.
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					p.sendMessage("§aDiamantrüstung §6angezogen.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Gold")) {
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					p.sendMessage("§aGoldrüstung §6angezogen.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Eisen")) {
					p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					p.sendMessage("§aEisenrüstung §6angezogen.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Ketten")) {
					p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					p.sendMessage("§aKettenrüstung §6angezogen.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Leder")) {
					p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					p.sendMessage("§aLederrüstung §6angezogen.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Clear")) {
					p.getInventory().setArmorContents(null);
					p.sendMessage("§6Deine Rüstung wurde entfernt.");
					return true;
				}
				// Any other single word falls back to the listing: performCommand sends /armor
				// through the server's dispatcher as this player, and it lands in the
				// zero-argument branch above.
				p.performCommand("armor");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("tp")) {
			if (!(p.hasPermission("Basics.tp"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				p.sendMessage("§6Verwendung: §a/Tp <Spieler>");
				return true;
			}
			if (args.length == 1) {
				// getPlayer looks among online players and can match the start of a name, so
				// messages use target.getName() rather than args[0]; for example, /Tp Ste may
				// reach a player named Steve.
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§cDu kannst dich nicht zu toten Spielern teleportieren.");
					return true;
				}
				p.teleport(target.getLocation());
				p.sendMessage("§6Du hast dich zu §a" + target.getName() + "§6 teleportiert.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("tphere")) {
			if (!(p.hasPermission("Basics.tphere"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				p.sendMessage("§6Verwendung: §a/Tphere <Spieler>");
				return true;
			}
			if (args.length == 1) {
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§cDu kannst keine" + "zu toten Spielern zu dir teleportieren.");
					return true;
				}
				// The reverse of /Tp: the target is moved to the sender's current location,
				// including the sender's facing, because a Location carries yaw and pitch.
				target.teleport(p.getLocation());
				p.sendMessage("§6Du hast §a" + target.getName() + "§6 zu dir teleportiert.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("heile")) {
			if (!(p.hasPermission("Basics.heile"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				// Health, food and saturation are set to 20, and fire ticks to 0, which ends
				// burning.
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setSaturation(20);
				p.setFireTicks(0);
				p.sendMessage("§6Du wurdest geheilt.");
				return true;
			}
			if (args.length == 1) {
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§ccDu kannst keine toten Spieler heilen.");
					return true;
				}
				target.setHealth(20);
				target.setFoodLevel(20);
				target.setSaturation(20);
				target.setFireTicks(0);
				p.sendMessage("§6Du hast §a" + target.getName() + " §6geheilt.");
				target.sendMessage("§6Du wurdest geheilt.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("kill")) {
			if (!(p.hasPermission("Basics.kill"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				// Setting health to 0.0 kills through normal death handling. Self-kill is
				// broadcast to everyone, whereas killing another player below informs only the
				// sender.
				p.setHealth(0.0);
				Bukkit.broadcastMessage("§c" + p.getName() + " §6hat sich das Leben genommen.");
				return true;
			}
			if (args.length == 1) {
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§c" + target.getName() + " §6ist schon tot.");
					return true;
				}
				target.setHealth(0.0);
				p.sendMessage("§a" + target.getName() + " §6getötet.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("Sonne")) {
			if (!(p.hasPermission("Basics.sonne"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				// setStorm(false) clears rain in that world; thundering is a separate flag that
				// this command leaves alone.
				p.getWorld().setStorm(false);
				p.sendMessage("§6In §a" + p.getWorld().getName() + " §6scheint nun die Sonne.");
				return true;
			}
			if (args.length == 1) {
				World Welt = getServer().getWorld(args[0]);
				if (Welt == null) {
					p.sendMessage("§6Es gibt keine Welt namens '§c" + args[0] + "§6'.");
					return true;
				}
				Welt.setStorm(false);
				p.sendMessage("§6In §a" + args[0] + " §6scheint nun die Sonne.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("Regen")) {
			if (!(p.hasPermission("Basics.regen"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				p.getWorld().setStorm(true);
				p.sendMessage("§6In §a" + p.getWorld().getName() + " §6regnet es nun.");
				return true;
			}
			if (args.length == 1) {
				World Welt = getServer().getWorld(args[0]);
				if (Welt == null) {
					p.sendMessage("§6Es gibt keine Welt namens '§c" + args[0] + "§6'.");
					return true;
				}
				Welt.setStorm(true);
				p.sendMessage("§6In §a" + args[0] + " §6regnet es nun.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("fliegen")) {
			if (!(p.hasPermission("Basics.fliegen"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			// Without an argument the command toggles the sender's own permission to fly.
			// getAllowFlight is that permission, not whether the player is airborne; /Infos shows
			// both.
			if (args.length == 0) {
				if (p.getAllowFlight()) {
					p.setAllowFlight(false);
					p.sendMessage("§6Flugmodus für §a" + p.getName() + " §6deaktiviert.");
					return true;
				}
				p.setAllowFlight(true);
				p.sendMessage("§6Flugmodus für §a" + p.getName() + " §6aktiviert.");
				return true;
			}
			if (args.length == 1) {
				// ein and an switch flight on and aus switches it off. These words are checked
				// before any player lookup, so a player actually named Ein, An or Aus cannot be
				// targeted through this command.
				if (args[0].equalsIgnoreCase("ein") || args[0].equalsIgnoreCase("an")) {
					p.setAllowFlight(true);
					p.sendMessage("§6Flugmodus für §a" + p.getName() + " §6aktiviert.");
					return true;
				}
				if (args[0].equalsIgnoreCase("aus")) {
					p.setAllowFlight(false);
					p.sendMessage("§6Flugmodus für §a" + p.getName() + " §6deaktiviert.");
					return true;
				}
				// Any other single word is taken as a player name, and that player's flight is
				// toggled rather than set.
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment tot, versuche es später noch einmal.");
					return true;
				}
				if (target.getAllowFlight()) {
					target.setAllowFlight(false);
					p.sendMessage("§6Flugmodus für §a" + target.getName() + " §6deaktiviert.");
					target.sendMessage("§6Dein Flugmodus wurde deaktiviert.");
					return true;
				}
				target.setAllowFlight(true);
				p.sendMessage("§6Flugmodus für §a" + target.getName() + " §6aktiviert.");
				target.sendMessage("§6Dein Flugmodus wurde aktiviert.");
				return true;
			}
		} else if (commandLabel.equalsIgnoreCase("infos")) {
			if (!(p.hasPermission("Basics.infos"))) {
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
			if (args.length == 0) {
				p.sendMessage("§6Verwendung: §a/Infos <Spieler>");
				return true;
			}
			if (args.length == 1) {
				Player target = getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
					return true;
				}
				if (target.isDead()) {
					p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment tot, versuche es später noch einmal.");
					return true;
				}
				// Each status below becomes a colour-coded string, so the report can be sent as
				// one block at the end.
				String Muted = null;
				if (gemuted.contains(target.getName())) {
					Muted = "§aJa";
				} else {
					Muted = "§4Nein";
				}
				String Op = null;
				if (target.isOp()) {
					Op = "§aJa";
				} else {
					Op = "§4Nein";
				}
				String Gm = null;
				// Survival, creative and adventure each get a German label.
				if (target.getGameMode() == GameMode.SURVIVAL) {
					Gm = "§fÜberleben";
				} else {
					if (target.getGameMode() == GameMode.CREATIVE) {
						Gm = "§fKreativ";
					}
					if (target.getGameMode() == GameMode.ADVENTURE) {
						Gm = "§fAbenteuer";
					}
				}
				String Health = null;
				// Health picks a colour only: up to 5.0 is red, above 5.0 up to 10.0 is yellow,
				// and above 10.0 is green. For example, 7.0 health gives §e and, halved on the
				// report line, shows as 3.5/10.0.
				if (target.getHealth() <= 5.0) {
					Health = "§c";
				} else {
					if (target.getHealth() <= 10.0) {
						Health = "§e";
					}
					if (target.getHealth() > 10.0) {
						Health = "§a";
					}
				}
				String Fly = null;
				if (target.getAllowFlight()) {
					Fly = "§aJa";
				} else {
					Fly = "§4Nein";
				}
				String isFly = null;
				if (target.isFlying()) {
					isFly = "§f(Fliegt)";
				} else {
					if (target.getAllowFlight()) {
						isFly = "§f(Fliegt nicht)";
					} else {
						isFly = "";
					}
				}
				String Freeze = null;
				if (gefroren.contains(target.getName())) {
					Freeze = "§aJa";
				} else {
					Freeze = "§4Nein";
				}
				String Gott = null;
				if (gottmodus.contains(target.getName())) {
					Gott = "§aJa";
				} else {
					Gott = "§4Nein";
				}
				p.sendMessage(" §6====== Infos: §a" + target.getName() + " §6======");
				// Health and food are halved to read out of ten. Food is an int, so integer
				// division drops halves: 17 becomes 8/10.
				p.sendMessage(" §6- Gesundheit: §f" + Health + target.getHealth() / 2.0 + "§f/10.0");
				p.sendMessage(" §6- Hunger: §f" + target.getFoodLevel() / 2 + "/10");
				p.sendMessage(" §6- Position: §f(" + target.getWorld().getName() + ", " + target.getLocation().getBlockX() + ", " + target.getLocation().getBlockY() + ", "
						+ target.getLocation().getBlockZ() + ")");
				// getAddress() gives the player's socket address; its InetAddress yields the
				// numeric IP shown to the sender.
				p.sendMessage(" §6- IP-Adresse: §f" + target.getAddress().getAddress().getHostAddress());
				p.sendMessage(" §6- Spielmodus: " + Gm);
				p.sendMessage(" §6- OP: " + Op);
				p.sendMessage(" §6- Flugmodus: " + Fly + " " + isFly);
				p.sendMessage(" §6- Gemuted: " + Muted);
				p.sendMessage(" §6- Gefroren: " + Freeze);
				p.sendMessage(" §6- Gottmodus: " + Gott);
				return true;
			}
		} else {
			if (commandLabel.equalsIgnoreCase("restart")) {
				if (p.hasPermission("Basics.restart")) {
					// Starts a repeating main-thread task with no initial delay and a period of 20
					// ticks, about one second at the normal tick rate. countdown is a field of
					// this anonymous Runnable, so each /Restart counts on its own. Runs one to ten
					// broadcast 10 down to 1, and the eleventh run, about ten seconds in, reloads.
					getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
						int countdown = 10;

						@Override
						public void run() {
							if (countdown != 0) {
								Bukkit.broadcastMessage("§8[§6Reload§8] §7in §6§l" + countdown);
								countdown--;
								for (Player alle : getServer().getOnlinePlayers()) {
									alle.playSound(alle.getLocation(), Sound.ORB_PICKUP, 1, 1);
								}
								return;
							}
							for (Player alle : getServer().getOnlinePlayers()) {
								alle.playSound(alle.getLocation(), Sound.PIG_IDLE, 1, 1);
							}
							// cancelAllTasks stops every scheduled task of every plugin, this
							// repeating one included, so it cannot fire again. The reload is then
							// sent as the console.
							Bukkit.getScheduler().cancelAllTasks();
							Bukkit.dispatchCommand(getServer().getConsoleSender(), "reload");
						}
					}, 0, 20);
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("hut")) {
				if (p.hasPermission("Basics.hut")) {
					// Air in hand means there is nothing to wear. Otherwise the hand stack and the
					// helmet slot swap places, so the old helmet, if any, ends up in the hand.
					if (p.getInventory().getItemInHand().getType() == Material.AIR) {
						p.sendMessage("§cDu musst einen Gegenstand in deiner Hand halten.");
						return true;
					} else {
						ItemStack helm = p.getInventory().getHelmet();
						ItemStack hand = p.getInventory().getItemInHand();
						p.getInventory().setHelmet(hand);
						p.getInventory().setItemInHand(helm);
						p.sendMessage("§6Viel Spaß mit deinem neuen Hut.");
						return true;
					}
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("kopf")) {
				if (!(p.hasPermission("Basics.kopf"))) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				if (args.length == 0) {
					// The head is made by dispatching the server's give command as the console,
					// with the sender's name inserted. The display text and lore use underscores
					// in place of spaces because the command line is split on spaces.
					Bukkit.dispatchCommand(getServer().getConsoleSender(),
							"give " + p.getName() + " 397:3 1 player:" + p.getName() + " name:§6Kopf_von_" + p.getName() + " lore:§aPlatziere_diesen_Kopf_wo_du_willst");
					p.sendMessage("§6Gebe einen Kopf von dir.");
					return true;
				}
				// With one argument only the head's owner and label change. The item still goes to
				// the sender, and the name is inserted as typed without checking that such a
				// player exists.
				if (args.length == 1) {
					Bukkit.dispatchCommand(getServer().getConsoleSender(),
							"give " + p.getName() + " 397:3 1 player:" + args[0] + " name:§6Kopf_von_" + args[0] + " lore:§aPlatziere_diesen_Kopf_wo_du_willst");
					p.sendMessage("§6Gebe einen Kopf von §a" + args[0] + "§6.");
					return true;
				}
			} else if (commandLabel.equalsIgnoreCase("itemname")) {
				if (p.hasPermission("Basics.itemname")) {
					if (args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Itemname <Name>");
						return true;
					} else {
						if (p.getItemInHand().getType() == Material.AIR) {
							p.sendMessage("§cDu kannst keine Luft umbenennen.");
							return true;
						} else {
							// All arguments are joined with single spaces, so /Itemname &cSchwert
							// Eins gives &cSchwert Eins. Each & then becomes §, and the §r prefix
							// resets formatting at the start, giving §r§cSchwert Eins.
							StringBuilder b = new StringBuilder();
							for (int i = 0; i < args.length; i++) {
								if (i != 0)
									b.append(" ");
								b.append(args[i]);
							}
							String message = b.toString();
							ItemStack item = p.getItemInHand();
							ItemMeta itemmeta = item.getItemMeta();
							itemmeta.setDisplayName("§r" + message.replace("&", "§"));
							p.sendMessage("§6Item zu '§r§a" + message.replace("&", "§") + "§6' umbenannt.");
							// getItemMeta hands out a separate meta object, so the changed meta
							// has to be written back with setItemMeta or the rename would not
							// reach the item.
							item.setItemMeta(itemmeta);
							return true;
						}
					}
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("itembeschreibung")) {
				if (p.hasPermission("Basics.itembeschreibung")) {
					if (args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Itembeschreibung <Beschreibung>|reset");
						return true;
					} else {
						if (p.getItemInHand().getType() == Material.AIR) {
							p.sendMessage("§cDu kannst die Beschreibung von Luft nicht ändern.");
							return true;
						} else {
							// reset is checked only as the first word, so /Itembeschreibung reset
							// foo also clears the lore; setting the lore to null removes it.
							if (args[0].equalsIgnoreCase("reset")) {
								ItemStack item = p.getItemInHand();
								ItemMeta itemmeta = item.getItemMeta();
								itemmeta.setLore(null);
								item.setItemMeta(itemmeta);
								p.sendMessage("§6Die Beschreibung wurde zurückgesetzt.");
								return true;
							}
							StringBuilder b = new StringBuilder();
							for (int i = 0; i < args.length; i++) {
								if (i != 0)
									b.append(" ");
								b.append(args[i]);
							}
							String message = b.toString();
							ItemStack item = p.getItemInHand();
							ItemMeta itemmeta = item.getItemMeta();
							// The whole joined text becomes a single lore line; it is never split
							// into several lines.
							List<String> beschreibung = new ArrayList<String>();
							beschreibung.add("§r" + message.replace("&", "§"));
							p.sendMessage("§6Itembeschreibung zu '§r§a" + message.replace("&", "§") + "§6' geändert.");
							itemmeta.setLore(beschreibung);
							item.setItemMeta(itemmeta);
							return true;
						}
					}
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("mute")) {
				if (p.hasPermission("Basics.mute")) {
					if (args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Mute <Spieler>");
						return true;
					}
					if (args.length == 1) {
						Player target = getServer().getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
							return true;
						}
						// add does not look for an existing entry, so muting a player twice stores
						// the name twice, and List.remove in /Unmute drops only the first copy.
						gemuted.add(target.getName());
						p.sendMessage("§6Du hast §a" + target.getName() + " §6gemuted.");
						target.sendMessage("§6Du wurdest gemuted.");
						return true;
					}
					p.sendMessage("§6Verwendung: §a/Mute <Spieler>");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("unmute")) {
				if (p.hasPermission("Basics.unmute")) {
					if (args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Unmute <Spieler>");
						return true;
					}
					if (args.length == 1) {
						Player target = getServer().getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
							return true;
						}
						gemuted.remove(target.getName());
						p.sendMessage("§6Du hast §a" + target.getName() + " §6ge-unmuted.");
						target.sendMessage("§6Du wurdest ge-unmuted.");
						return true;
					}
					p.sendMessage("§6Verwendung: §a/Unmute <Spieler>");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("globalmute")) {
				if (p.hasPermission("Basics.globalmute")) {
					// The flag flips on each call, and the change is announced to the whole server
					// with the sender's name.
					if(globalmute) {
						globalmute = false;
						getServer().broadcastMessage("§7[§6GlobalMute§7] §6Der GlobalMute wurde von §a" + p.getName() + " §6deaktiviert.");
						return true;
					}
					globalmute = true;
					getServer().broadcastMessage("§7[§6GlobalMute§7] §6Der GlobalMute wurde von §a" + p.getName() + " §6aktiviert.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}else if(commandLabel.equalsIgnoreCase("cc")) {
				if(p.hasPermission("Basics.cc")) {
					// The loop runs for i = 0 through 250 inclusive, sending 251 blank lines that
					// push older messages out of view before the notice.
					for(int i = 0; i <= 250; i++) {
						Bukkit.broadcastMessage(" ");
					}
					Bukkit.broadcastMessage("§6Der Chat wurde von §a" + p.getName() + " §6geleert.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("icc")) {
				if(p.hasPermission("Basics.icc")) {
					for(int i = 0; i <= 250; i++) {
						p.sendMessage(" ");
					}
					p.sendMessage("§6Du hast deinen eigenen Chat geleert.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if (commandLabel.equalsIgnoreCase("occ")) {
				if (!(p.hasPermission("Basics.occ"))) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				if (args.length == 0) {
					p.sendMessage("§6Verwendung: §a/occ <Spieler>");
					return true;
				}
				// The test is for at least one argument, so extra words after the name are
				// ignored.
				if (args.length >= 1) {
					Player target = getServer().getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					for (int i = 0; i <= 250; i++) {
						target.sendMessage(" ");
					}
					target.sendMessage("§6Dein Chat wurde von §a" + p.getName() + " §6geleert.");
					p.sendMessage("§6Du hast den Chat von §a" + target.getName() + " §6geleert.");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("fakechat") || commandLabel.equalsIgnoreCase("fc")) {
				if(p.hasPermission("Basics.fakechat")) {
					// The first argument is the player, and the rest are joined with spaces from
					// index 1, so /Fakechat Alex hallo zusammen makes Alex say hallo zusammen.
					if(args.length < 2) {
						p.sendMessage("§6Verwendung: §a/Fakechat <Spieler> <Nachricht>");
						return true;
					}
					StringBuilder b = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						if(i != 1)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					Player target = getServer().getPlayer(args[0]);
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					// A message starting with / is refused because Player.chat runs such text as a
					// command; that case belongs to /Fakebefehl, which has its own op guard.
					if(message.startsWith("/")) {
						p.sendMessage("§6Mach für Befehle §a/Fakebefehl <Spieler> <Befehl>");
						return true;
					}
					// chat() sends the text as if the target had typed it, so it passes through
					// onChat with its mute and word-filter checks.
					target.chat(message);
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("fakenachricht") || commandLabel.equalsIgnoreCase("fakemsg")) {
				if(p.hasPermission("Basics.fakenachricht")) {
					if(args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Fakenachricht <Nachricht>");
						return true;
					}
					StringBuilder b = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						if(i != 0)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					// The text is broadcast bare, with no name or prefix, after & colour codes are
					// turned into §.
					getServer().broadcastMessage(message.replace("&", "§"));
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("fakebefehl") || commandLabel.equalsIgnoreCase("fakecmd")) {
				if(p.hasPermission("Basics.fakebefehl")) {
					if(args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Fakebefehl <Spieler> <Befehl>");
						return true;
					}
					// A name without a command re-runs /fakebefehl with no arguments, which prints
					// the usage.
					if(args.length == 1) {
						p.performCommand("fakebefehl");
						return true;
					}
					Player target = getServer().getPlayer(args[0]);
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					StringBuilder b = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						if(i != 1)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					// performCommand runs with the target's own permissions, so a non-op sender
					// may not drive an op target; op senders may.
					if(target.isOp() && !p.isOp()) {
						p.sendMessage("§6Das solltest du lieber nicht mit diesem Spieler machen...");
						return true;
					}
					// The command text goes in without a leading slash, as performCommand expects;
					// the confirmation adds the slash only for display.
					target.performCommand(message);
					p.sendMessage("§a" + target.getName() + " §6den Befehl '§a/" + message + "§6' ausführen lassen.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("einfrieren")) {
				if (!(p.hasPermission("Basics.einfrieren"))) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				if (args.length == 0) {
					p.sendMessage("§6Verwendung: §a/Einfrieren <Spieler>");
					return true;
				}
				if (args.length == 1) {
					Player target = getServer().getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					// As with /Mute, freezing someone again adds another copy of the name, while
					// onMove only checks whether the name is present.
					gefroren.add(target.getName());
					p.sendMessage("§6Du hast den Spieler §a" + target.getName() + " §6eingefroren.");
					target.sendMessage("§6Du wurdest eingefroren.");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("auftauen")) {
				if (!(p.hasPermission("Basics.auftauen"))) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				if (args.length == 0) {
					p.sendMessage("§6Verwendung: §a/Auftauen <Spieler>");
					return true;
				}
				if (args.length == 1) {
					Player target = getServer().getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					gefroren.remove(target.getName());
					p.sendMessage("§6Du hast den Spieler §a" + target.getName() + " §6aufgetaut.");
					target.sendMessage("§6Du wurdest aufgetaut.");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("kick")) {
				if(p.hasPermission("Basics.kick")) {
					if(args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Kick <Spieler> [Grund]");
						return true;
					}
					// With just a name, the kick is broadcast first and the player gets a fixed
					// message. With more words, the text from index 1 becomes the reason, colour
					// codes included, shown on the kick screen and in chat.
					if(args.length == 1) {
						Player target = getServer().getPlayer(args[0]);
						if(target == null) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
							return true;
						}
						Bukkit.broadcastMessage("§a" + p.getName() + " §6hat §c" + target.getName() + " §6gekickt.");
						target.kickPlayer("§6Du wurdest von §c" + p.getName() + " §6gekickt.");
						return true;
					}else {
						Player target = getServer().getPlayer(args[0]);
						if(target == null) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
							return true;
						}
						StringBuilder b = new StringBuilder();
						for(int i = 1; i < args.length; i++) {
							if(i != 1)
								b.append(" ");
							b.append(args[i]);
						}
						String message = b.toString();
						target.kickPlayer("§6Du wurdest von §c" + p.getName() + " §6gekickt. Grund: §c" + message.replace("&", "§"));
						Bukkit.broadcastMessage("§a" + p.getName() + " §6hat §c" + target.getName() + " §6gekickt. Grund:");
						Bukkit.broadcastMessage("§c" + message.replace("&", "§"));
						return true;
					}
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("kickall")) {
				if(p.hasPermission("Basics.kickall")) {
					if(args.length == 0) {
						// The sender is skipped by name, so they stay online. The others see the
						// Kickall-Nachricht text from the config, which has to be present because
						// replace is called directly on getString's result.
						for(Player alle : getServer().getOnlinePlayers()) {
							if(alle.getName().equals(p.getName()))
								continue;
							alle.kickPlayer(getConfig().getString("Kickall-Nachricht").replace("&", "§"));
						}
						p.sendMessage("§6Du hast alle Spieler auf dem Server gekickt.");
						return true;
					}
					StringBuilder b = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						if(i != 0)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					// With arguments, the joined words replace the configured text for this one
					// kick-all; they are not saved.
					for(Player alle : getServer().getOnlinePlayers()) {
						if(alle.getName().equals(p.getName()))
							continue;
						alle.kickPlayer(message.replace("&", "§"));
					}
					p.sendMessage("§6Du hast alle Spieler auf dem Server mit dem Grund §a" + message.replace("&", "§") + " §6gekickt.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("schild")) {
				if(!p.hasPermission("Basics.schild")) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				// Looks along the sender's line of sight for at most four blocks. Only wall signs
				// and standing signs pass, so the cast to Sign below holds.
				Block block = p.getTargetBlock(null, 4);
				if(block.getType() != Material.WALL_SIGN && block.getType() != Material.SIGN_POST) {
					p.sendMessage("§6Du musst auf ein Schild schauen.");
					return true;
				}
				// The Sign is a snapshot of the block state: setLine changes only the snapshot
				// until update() writes it back to the world, which is why each edit below ends
				// with update().
				Sign schild = (Sign)block.getState();
				if(args.length == 0) {
					p.sendMessage("§6Verwendung:");
					p.sendMessage(" §a/Schild <Zeile> <Text>");
					p.sendMessage(" §a/Schild Kopieren [Zeile]");
					p.sendMessage(" §a/Schild Einfügen [Zeile]");
					return true;
				}
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("Kopieren")) {
						// Copying stores all four lines together, so a later paste always finds
						// keys 0 to 3.
						mapschild.put(0, schild.getLine(0));
						mapschild.put(1, schild.getLine(1));
						mapschild.put(2, schild.getLine(2));
						mapschild.put(3, schild.getLine(3));
						p.sendMessage("§6Schild kopiert.");
						return true;
					}
					if(args[0].equalsIgnoreCase("einfügen")) {
						if(mapschild.isEmpty()) {
							p.sendMessage("§cDu hast noch kein Schild kopiert.");
							return true;
						}
						schild.setLine(0, mapschild.get(0));
						schild.setLine(1, mapschild.get(1));
						schild.setLine(2, mapschild.get(2));
						schild.setLine(3, mapschild.get(3));
						schild.update();
						p.sendMessage("§6Schild eingefügt.");
						return true;
					}
					if(args[0].equals("1")) {
						schild.setLine(0, " ");
						schild.update();
						return true;
					}
					if(args[0].equals("2")) {
						schild.setLine(1, " ");
						schild.update();
						return true;
					}
					if(args[0].equals("3")) {
						schild.setLine(2, " ");
						schild.update();
						return true;
					}
					if(args[0].equals("4")) {
						schild.setLine(3, " ");
						schild.update();
						return true;
					}
					p.sendMessage("§6Es gibt keine Zeile namens '§c" + args[0] + "§6'.");
					return true;
				}
				// The text starts at args[1]: /Schild 2 &aWillkommen hier writes §aWillkommen hier
				// to index 1, the second line.
				if(args.length > 1) {
					StringBuilder b = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						if(i != 1)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					if(args[0].equals("1")) {
						schild.setLine(0, message.replace("&", "§"));
						schild.update();
						return true;
					}
					if(args[0].equals("2")) {
						schild.setLine(1, message.replace("&", "§"));
						schild.update();
						return true;
					}
					if(args[0].equals("3")) {
						schild.setLine(2, message.replace("&", "§"));
						schild.update();
						return true;
					}
					if(args[0].equals("4")) {
						schild.setLine(3, message.replace("&", "§"));
						schild.update();
						return true;
					}
					p.sendMessage("§6Es gibt keine Zeile namens '§c" + args[0] + "§6'.");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("Zensieren")) {
				if(!p.hasPermission("Basics.zensieren")) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				// Prefix put in front of every message this command sends.
				String logo = "§8[§6Zensieren§8]§7 ";
				if(args.length == 0) {
					p.sendMessage(logo + "Verwendung:");
					p.sendMessage(" §a/Zensieren Add <Wort>");
					p.sendMessage(" §a/Zensieren Remove <Wort>");
					p.sendMessage(" §a/Zensieren Liste");
					return true;
				}
				// Words are stored and compared in lower case, matching onChat, which lowers the
				// message before searching. /Zensieren add HALLO stores hallo, and a later add of
				// Hallo is reported as already listed.
				if(args.length == 2) {
					if(args[0].equalsIgnoreCase("add")) {
						if(getConfig().getStringList("Verboten").contains(args[1].toLowerCase())) {
							p.sendMessage(logo + "Dieses Wort ist schon in der Liste.");
							return true;
						}
						// The list from getStringList is changed and then set back under the same
						// key; saveConfig writes the file so the change survives a restart.
						List<String> liste = getConfig().getStringList("Verboten");
						liste.add(args[1].toLowerCase());
						getConfig().set("Verboten", liste);
						saveConfig();
						p.sendMessage(logo + "Neues Wort hinzugefügt: §6" + args[1].toLowerCase());
						return true;
					}
					if(args[0].equalsIgnoreCase("remove")) {
						if(getConfig().getStringList("Verboten").contains(args[1].toLowerCase())) {
							List<String> liste = getConfig().getStringList("Verboten");
							liste.remove(args[1].toLowerCase());
							getConfig().set("Verboten", liste);
							saveConfig();
							p.sendMessage(logo + "Wort entfernt: §6" + args[1].toLowerCase());
							return true;
						}
						p.sendMessage(logo + "Dieses Wort ist nicht in der Liste.");
						return true;
					}
					// Two words with an unknown action, or one word other than liste, re-run
					// /zensieren with no arguments to show the usage; three or more words fall
					// through to the error line.
					p.performCommand("zensieren");
					return true;
				}
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("liste")) {
						ArrayList<String> wort = new ArrayList<String>();
						wort.addAll(getConfig().getStringList("Verboten"));
						p.sendMessage(logo + "Zensierte Wörter: §c" + wort.toString().toLowerCase());
						return true;
					}
					p.performCommand("zensieren");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("Basicsconfig")) {
				if(!p.hasPermission("Basics.basicsconfig")) {
					p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
					return true;
				}
				if(args.length == 0) {
					p.sendMessage("§6Verwendung:");
					p.sendMessage("§a/BasicsConfig Joinnachricht <Nachricht>");
					p.sendMessage("§a/BasicsConfig Joinchat <Nachricht>");
					p.sendMessage("§a/BasicsConfig Leavenachricht <Nachricht>");
					p.sendMessage("§a/BasicsConfig Leavechat <Nachricht>");
					p.sendMessage("§a/Basicsconfig Kickallnachricht <Nachricht>");
					p.sendMessage(" §7(Es können §e<Spieler> §7und Farbcodes verwendet werden");
					return true;
				}
				// One argument reads the current value back with colour codes applied, so the
				// sender sees it as players will; the stored text keeps its & codes.
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("Joinnachricht")) {
						p.sendMessage("§6Die Joinnachricht ist: §r" + getConfig().getString("Join-Nachricht").replace("&", "§"));
						return true;
					}
					if(args[0].equalsIgnoreCase("joinchat")) {
						p.sendMessage("§6Der Joinchat ist: §r" + getConfig().getString("Join-Chat").replace("&", "§"));
						return true;
					}
					if(args[0].equalsIgnoreCase("leavenachricht")) {
						p.sendMessage("§6Die Leavenachricht ist: §r" + getConfig().getString("Leave-Nachricht").replace("&", "§"));
						return true;
					}
					if(args[0].equalsIgnoreCase("leavechat")) {
						p.sendMessage("§6Der Leavechat ist: §r" + getConfig().getString("Leave-Chat").replace("&", "§"));
						return true;
					}
					if(args[0].equalsIgnoreCase("kickallnachricht")) {
						p.sendMessage("§6Die Kickallnachricht ist: §r" + getConfig().getString("Kickall-Nachricht").replace("&", "§"));
						return true;
					}
					p.performCommand("BasicsConfig");
					return true;
				}
				// More arguments set the value: words from args[1] are joined with spaces and
				// saved raw. & codes and <Spieler> are left for onJoin, onQuit and /Kickall to
				// replace when the text is used.
				if(args.length > 1) {
					StringBuilder b = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						if(i != 1)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					if(args[0].equalsIgnoreCase("joinnachricht")) {
						getConfig().set("Join-Nachricht", message);
						p.sendMessage("§6Die Joinnachricht wurde zu '§a" + message.replace("&", "§") + "§6' geändert.");
						saveConfig();
						return true;
					}
					if(args[0].equalsIgnoreCase("joinchat")) {
						getConfig().set("Join-Chat", message);
						p.sendMessage("§6Die Joinchatnachricht wurde zu '§a" + message.replace("&", "§") + "§6' geändert.");
						saveConfig();
						return true;
					}
					if(args[0].equalsIgnoreCase("leavenachricht")) {
						getConfig().set("Leave-Nachricht", message);
						p.sendMessage("§6Die Leavenachricht wurde zu '§a" + message.replace("&", "§") + "§6' geändert.");
						saveConfig();
						return true;
					}
					if(args[0].equalsIgnoreCase("leavechat")) {
						getConfig().set("Leave-Chat", message);
						p.sendMessage("§6Die Leavechatnachricht wurde zu '§a" + message.replace("&", "§") + "§6' geändert.");
						saveConfig();
						return true;
					}
					if(args[0].equalsIgnoreCase("kickallnachricht")) {
						getConfig().set("Kickall-Nachricht", message);
						p.sendMessage("§6Die Kickallnachricht wurde zu §r'§a" + message.replace("&", "§") + "§6' geändert.");
						saveConfig();
						return true;
					}
					p.performCommand("BasicsConfig");
					return true;
				}
			} else if(commandLabel.equalsIgnoreCase("giveall")) {
				if(p.hasPermission("Basics.giveall")) {
					// The sender's held stack is handed, amount included, to every other online
					// player, and the sender keeps theirs. addItem returns whatever did not fit,
					// and this code does not use that remainder.
					ItemStack item = p.getInventory().getItemInHand();
					if(item.getType() == Material.AIR) {
						p.sendMessage("§cDu musst ein Item in der Hand halten.");
						return true;
					}
					for(Player alle : getServer().getOnlinePlayers()) {
						if(alle.getName().equals(p.getName()))
							continue;
						alle.getInventory().addItem(item);
					}
					// The broadcast wording depends only on the stack size; a stack of 16 gives
					// Alle Spieler haben 16 Items bekommen.
					if(item.getAmount() == 1) {
						getServer().broadcastMessage("§7[§6GiveAll§7] §aAlle Spieler haben ein Item bekommen.");
						return true;
					}
					getServer().broadcastMessage("§7[§6GiveAll§7] §aAlle Spieler haben " + item.getAmount() + " Items bekommen.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("blitz")) {
				if(p.hasPermission("Basics.blitz")) {
					if(args.length == 0) {
						// Without a name, the bolt lands on the block the sender looks at, up to
						// 50 blocks away; with a name, it strikes at that player's location.
						Block targetBlock = p.getTargetBlock(null, 50);
						p.getWorld().strikeLightning(targetBlock.getLocation());
						p.sendMessage("§4§lBO§6§LO§e§lM!!!");
						return true;
					}
					Player target = getServer().getPlayer(args[0]);
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					p.getWorld().strikeLightning(target.getLocation());
					p.sendMessage("§6Du hast einen Blitz auf §a" + target.getName() + " §6geschleudert.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("gott")) {
				if(p.hasPermission("Basics.Gott")) {
					if(args.length == 0) {
						// The sender's own mode toggles. Turning it on also sets health, food and
						// saturation to 20, fire ticks to 0 and remaining air to 20, which the
						// branch for another player does not do.
						if(gottmodus.contains(p.getName())) {
							gottmodus.remove(p.getName());
							p.sendMessage("§6Gottmodus deaktiviert");
							return true;
						}
						gottmodus.add(p.getName());
						p.sendMessage("§6Gottmodus aktiviert");
						p.setHealth(20);
						p.setFireTicks(0);
						p.setFoodLevel(20);
						p.setSaturation(20);
						p.setRemainingAir(20);
						return true;
					}
					Player target = getServer().getPlayer(args[0]);
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					if(gottmodus.contains(target.getName())) {
						gottmodus.remove(target.getName());
						target.sendMessage("§6Dein Gottmodus wurde deaktiviert.");
						p.sendMessage("§6Gottmodus für §a" + target.getName() + " §6deaktiviert.");
						return true;
					}
					gottmodus.add(target.getName());
					target.sendMessage("§6Dein Gottmodus wurde aktiviert.");
					p.sendMessage("§6Gottmodus für §a" + target.getName() + " §6aktiviert.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("partikeleffekt")) {
				if(p.hasPermission("Basics.partikeleffekt")) {
					if(args.length == 0) {
						p.sendMessage("§6Verfügbare Partikeleffekte:");
						p.sendMessage("§a/Partikeleffekt Diamant");
						p.sendMessage("§a/Partikeleffekt Smaragd");
						p.sendMessage("§a/Partikeleffekt Gold");
						p.sendMessage("§a/Partikeleffekt Eisen");
						p.sendMessage("§a/Partikeleffekt Redstone");
						p.sendMessage("§a/Partikeleffekt Holz");
						p.sendMessage("§a/Partikeleffekt Stein");
						p.sendMessage("§a/Partikeleffekt Wolle");
						p.sendMessage("§a/Partikeleffekt Gras");
						return true;
					}
					// Each effect is STEP_SOUND with a different block material as its data,
					// played at the sender's location through Player.playEffect, which only that
					// player sees and hears.
					Location loc = p.getLocation();
					if(args[0].equalsIgnoreCase("Diamant")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
						p.sendMessage("§aDiamant§6-Effekt abgespielt.");
						return true;
					}
					if (args[0].equalsIgnoreCase("Smaragd")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.EMERALD_BLOCK);
						p.sendMessage("§aSmaragd§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Gold")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.GOLD_BLOCK);
						p.sendMessage("§aGold§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Eisen")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.IRON_BLOCK);
						p.sendMessage("§aEisen§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Redstone")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
						p.sendMessage("§aRedstone§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Holz")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.WOOD);
						p.sendMessage("§aHolz§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Stein")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.STONE);
						p.sendMessage("§aStein§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Wolle")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.WOOL);
						p.sendMessage("§aWolle§6-Effekt abgespielt.");
						return true;
					}
					if(args[0].equalsIgnoreCase("Gras")) {
						p.playEffect(loc, Effect.STEP_SOUND, Material.GRASS);
						p.sendMessage("§aGras§6-Effekt abgespielt.");
						return true;
					}
					// Unknown effect names fall back to the list through performCommand.
					p.performCommand("partikeleffekt");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("mehr")) {
				if(p.hasPermission("Basics.mehr")) {
					ItemStack item = p.getItemInHand();
					if(item.getType() == Material.AIR) {
						p.sendMessage("§cDu musst ein Item in der Hand halten.");
						return true;
					}
					// The amount is set directly on the held stack, and no message is sent.
					item.setAmount(64);
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("position")) {
				if(p.hasPermission("Basics.position")) {
					if(args.length == 0) {
						Location loc = p.getLocation();
						p.sendMessage("§6Position von dir:");
						p.sendMessage("§6Welt: §a" + p.getWorld().getName());
						p.sendMessage("§6X: §a" + loc.getBlockX());
						p.sendMessage("§6Y: §a" + loc.getBlockY());
						p.sendMessage("§6Z: §a" + loc.getBlockZ());
						// X, Y and Z are floored block coordinates, while yaw and pitch are
						// printed as raw floats.
						p.sendMessage("§6Yaw: §a" + loc.getYaw() + " §6(Drehung)");
						p.sendMessage("§6Pitch: §a" + loc.getPitch() + " §6(Neigewinkel)");
						return true;
					}
					Player target = getServer().getPlayer(args[0]);
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					Location loc = target.getLocation();
					p.sendMessage("§6Position von §a" + target.getName() + "§6:");
					p.sendMessage("§6Welt: §a" + target.getWorld().getName());
					p.sendMessage("§6X: §a" + loc.getBlockX());
					p.sendMessage("§6Y: §a" + loc.getBlockY());
					p.sendMessage("§6Z: §a" + loc.getBlockZ());
					p.sendMessage("§6Yaw: §a" + loc.getYaw() + " §6(Drehung)");
					p.sendMessage("§6Pitch: §a" + loc.getPitch() + " §6(Neigewinkel)");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("warne")) {
				if(p.hasPermission("Basics.warne")) {
					if(args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Warne <Spieler>");
						return true;
					}
					// The target is looked up before branching because both the plain warning and
					// the warning with a reason need it.
					Player target = getServer().getPlayer(args[0]);
					if(args.length == 1) {
						if(target == null) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
							return true;
						}
						// Counts live under Warnungen.<name> in the config: a missing entry starts
						// at 1, and an existing one is read with getInt and raised by one, so 2
						// becomes 3. saveConfig persists it.
						if(getConfig().contains("Warnungen." + target.getName())) {
							getConfig().set("Warnungen." + target.getName(), getConfig().getInt("Warnungen." + target.getName()) + 1);
						} else {
							getConfig().set("Warnungen." + target.getName(), 1);
						}
						saveConfig();
						p.sendMessage("§6Du hast §a" + target.getName() + " §6gewarnt");
						target.sendMessage("§6Du wurdest gewarnt.");
						return true;
					}
					if(target == null) {
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' ist im moment nicht online.");
						return true;
					}
					StringBuilder b = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						if(i != 1)
							b.append(" ");
						b.append(args[i]);
					}
					String message = b.toString();
					// The reason is shown to both players, but only the count is stored, never the
					// text.
					p.sendMessage("§6Du hast §a" + target.getName() + " §6gewarnt. Grund: §a" + message);
					target.sendMessage("§6Du wurdest gewarnt. Grund: §a" + message);
					if(getConfig().contains("Warnungen." + target.getName())) {
						getConfig().set("Warnungen." + target.getName(), getConfig().getInt("Warnungen." + target.getName()) + 1);
						saveConfig();
						return true;
					}
					getConfig().set("Warnungen." + target.getName(), 1);
					saveConfig();
					return true;
					
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			} else if(commandLabel.equalsIgnoreCase("warnungen")) {
				if(p.hasPermission("Basics.warnungen")) {
					if(args.length == 0) {
						p.sendMessage("§6Verwendung: §a/Warnungen <Spieler>");
						return true;
					}
					Player target = getServer().getPlayer(args[0]);
					// An offline name is looked up in the config exactly as typed, so spelling and
					// case must match the stored key; an online player is looked up by the
					// resolved name.
					if(target == null) {
						if(getConfig().contains("Warnungen." + args[0])) {
							p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' hat §a" + getConfig().getInt("Warnungen." + args[0]) + "Warnungen.");
							return true;
						}
						p.sendMessage("§6Der Spieler '§c" + args[0] + "§6' hat noch keine Warnungen.");
						return true;
					}
					if(getConfig().contains("Warnungen." + target.getName())) {
						p.sendMessage("§6Der Spieler '§c" + target.getName() + "§6' hat §a" + getConfig().getInt("Warnungen." + target.getName()) + "Warnungen.");
						return true;
					}
					p.sendMessage("§6Der Spieler '§c" + target.getName() + "§6' hat noch keine Warnungen.");
					return true;
				}
				p.sendMessage("§cDu hast keinen Zugriff auf diesen Befehl.");
				return true;
			}
		}
		// Shared fallback for every path above that did not return, such as unhandled argument
		// counts.
		p.sendMessage("§cDu machst irgendwas falsch °O°");
		return true;
	}

	/**
	 * Cancels damage of any cause for players whose names are in gottmodus; other entities pass
	 * untouched.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();

		if (gottmodus.contains(p.getName()))
			e.setCancelled(true);
	}

	/**
	 * When the Join flag is true, replaces the server's join line and makes the player send a chat
	 * line. Both come from the config, with %ae%, %oe% and %ue% turned into umlauts, & into § and
	 * <Spieler> into the name. The chat line goes through chat(), so onChat's checks apply to it.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if (getConfig().getBoolean("Join") == true) {
			e.setJoinMessage(getConfig().getString("Join-Nachricht").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("&", "§").replace("<Spieler>", p.getName()));
			p.chat(getConfig().getString("Join-Chat").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("&", "§").replace("<Spieler>", p.getName()));
		}
	}

	/**
	 * Mirrors onJoin for leaving, driven by the Leave flag and the Leave-Nachricht and Leave-Chat
	 * keys.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		if (getConfig().getBoolean("Leave") == true) {
			e.setQuitMessage(getConfig().getString("Leave-Nachricht").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("&", "§").replace("<Spieler>", p.getName()));
			p.chat(getConfig().getString("Leave-Chat").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("&", "§").replace("<Spieler>", p.getName()));
		}
	}

	/**
	 * Holds frozen non-op players inside the block column they stand in, while still allowing
	 * turning and vertical movement within it.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (gefroren.contains(p.getName()) && !p.isOp()) {
			Location from = e.getFrom();
			Location to = e.getTo();

			// Math.floor gives the block coordinate for negatives too: x = -0.3 floors to -1, not
			// 0.
			double x = Math.floor(from.getX());
			double z = Math.floor(from.getZ());

			// only react when the player leaves the block, then put them back to its center
			if (Math.floor(to.getX()) != x || Math.floor(to.getZ()) != z) {
				// Adding .5 puts the player at the centre of the block they started from: moving
				// from x = 12.7 to 13.1 sends them back to 12.5, keeping height, yaw and pitch.
				x += .5;
				z += .5;
				e.getPlayer().teleport(new Location(from.getWorld(), x, from.getY(), z, from.getYaw(), from.getPitch()));
				p.sendMessage("§6Du kannst dich nicht bewegen, während du eingefroren bist.");
			}
		}

	}

	/**
	 * Checks in order: the global mute with ops exempt, the personal mute with no op exemption,
	 * then the censored word list. The first two cancel the message and return.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();

		if(globalmute && !p.isOp()) {
			e.setCancelled(true);
			p.sendMessage("§6Du kannst nichts schreiben, während GlobalMute aktiviert ist.");
			return;
		}
		
		if (gemuted.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage("§cDu kannst nichts schreiben, während du gemuted bist.");
			return;
		}

		// The word list is read from the config on every message, so a change made by /Zensieren
		// applies at once.
		ArrayList<String> wort = new ArrayList<String>();
		wort.addAll(getConfig().getStringList("Verboten"));
		for (int i = 0; i < wort.size(); i++) {
			// Matching is a plain substring test on the lower-cased message, so a listed word also
			// matches inside a longer word. Each listed word found runs this block once, so two
			// hits mean two notices or two scheduled kicks.
			if (msg.toLowerCase().contains(wort.get(i))) {
				if (!(p.isOp()))
					e.setCancelled(true);
				// When OP-Nachricht is true, every online op is told the word, including the
				// writer if they are an op.
				if (getConfig().getBoolean("OP-Nachricht") == true) {
					for (Player alle : getServer().getOnlinePlayers()) {
						if (alle.isOp()) {
							alle.sendMessage("§7" + p.getName() + " hat ein Zensiertes Wort geschrieben: §6" + wort.get(i));
						}
					}
				}
				// With Kicken true, the kick does not check for op, so ops are kicked too;
				// otherwise only non-ops receive the Nachricht text as a private warning.
				if (getConfig().getBoolean("Kicken") == true) {
					// the chat runs off the main thread: kick on the next tick
					getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						@Override
						public void run() {
							p.kickPlayer(getConfig().getString("Nachricht").replace("&", "§").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("%Ae%", "Ä").replace("%Oe%", "Ö")
									.replace("%Ue%", "Ü"));
						}
					});
				} else {
					if (!p.isOp()) {
						p.sendMessage(getConfig().getString("Nachricht").replace("&", "§").replace("%ae%", "ä").replace("%oe%", "ö").replace("%ue%", "ü").replace("%Ae%", "Ä").replace("%Oe%", "Ö")
								.replace("%Ue%", "Ü"));
					}
				}

			}
		}
	}
}
