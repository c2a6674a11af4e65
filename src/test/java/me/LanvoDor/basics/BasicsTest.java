/*
 * Drives the Basics plug-in end to end through console lines and scheduler ticks, then checks the
 * printed text, the player and world state, and the saved config file. Before each test, start
 * clears the plug-in's static sets and global-mute flag, deletes the config and boots a new
 * server, then joins Alex as op and Bo without op. All printing goes into one buffer: run and
 * ticks empty it first, so each returns only the text from its own lines or ticks. boot can be
 * called again during a test to load the plug-in anew over the config on disk, which is how the
 * saved warnings and edited settings are checked.
 */
package me.LanvoDor.basics;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Basics as the stand-in server loads it, played through console lines; runs in target/, where plugins/ is written. */
public class BasicsTest {
	/**
	 * A relative path, so it names the file under the working directory's plugins/Basics, the data
	 * folder the server gives a plug-in named Basics.
	 */
	private static final Path CONFIG = Paths.get("plugins", "Basics", "config.yml");
	/**
	 * Kept across boots, since each new server prints into it; only run and ticks reset it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Console console;

	@Before
	public void start() throws Exception {
		// These sets and the flag are static on Basics, so they outlive each server; without
		// clearing, a mute, freeze or god mode from one test would carry into the next.
		Basics.gemuted.clear();
		Basics.gefroren.clear();
		Basics.gottmodus.clear();
		Basics.mapschild.clear();
		Basics.globalmute = false;
		// Deleted before boot so the plug-in starts from its defaults and no warnings or censored
		// words saved by an earlier test are read back.
		Files.deleteIfExists(CONFIG);
		boot();
		// Alex passes the permission checks; Bo is the usual non-op target.
		run("join Alex op", "join Bo");
	}

	private void boot() throws Exception {
		// Autoflush makes each println land in out at once; UTF-8 matches the decoding in run and
		// ticks, so § and umlauts compare intact.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.loadPlugin();
		console = new Console(server);
	}

	/** What the lines print. */
	private String run(String... lines) throws Exception {
		// Cleared first so the result holds only these lines' output, not join messages or earlier
		// steps.
		out.reset();
		for (String line : lines)
			console.line(line);
		return out.toString("UTF-8");
	}

	/**
	 * Each tick runs the scheduler once, so 20 ticks are one second of server time.
	 */
	private String ticks(int count) throws Exception {
		out.reset();
		for (int i = 0; i < count; i++)
			server.tick();
		return out.toString("UTF-8");
	}

	private static void has(String text, String... parts) {
		for (String part : parts)
			assertThat(text, containsString(part));
	}

	/**
	 * Counts occurrences of the line plus its newline; Pattern.quote keeps the brackets literal,
	 * and limit -1 keeps trailing empty pieces, so "a\nX\nX\n" split on "X\n" gives three pieces
	 * and a count of 2.
	 */
	private static int count(String text, String line) {
		return text.split(Pattern.quote(line + "\n"), -1).length - 1;
	}

	private Player player(String name) {
		// Null for a player who has left; a name also matches ignoring case, or as a prefix when
		// no exact match exists.
		return server.getPlayer(name);
	}

	private World world(String name) {
		return server.getWorld(name);
	}

	private String configFile() throws Exception {
		return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesTheDefaultConfigAndRegistersTheListener() throws Exception {
		// Only the fields read later are checked, in the layout the save writes.
		has(configFile(), "Join: true", "Kickall-Nachricht: '&6Alle Spieler wurden vom Server gekickt.'", "Verboten: []", "Kicken: false");
		has(run("join Cy"), "[Server] §aCy §6hat den Server betreten.");
	}

	@Test
	public void helpAndInfo() throws Exception {
		has(run("Alex: /Basics"), "[Alex] §6Befehle von §aBasics§6:", "[Alex] §a/Warnungen <Spieler>");
		has(run("Alex: /basics info"), "[Alex] §aVersion: §e§l1.0");
	}

	@Test
	public void time() throws Exception {
		run("Alex: /nacht");
		// Night is time 14000 and day is 0; without a world name, the command acts on the sender's
		// world.
		assertEquals(14000, world("world").getTime());
		run("Alex: /tag");
		assertEquals(0, world("world").getTime());
		has(run("Alex: /Nacht world_nether"), "[Alex] §6Es ist nun Nacht in §aworld_nether§6.");
		assertEquals(14000, world("world_nether").getTime());
		// The first world stays at day, so /Nacht world_nether changed only the named world.
		assertEquals(0, world("world").getTime());
		run("Alex: /tag world_nether");
		assertEquals(0, world("world_nether").getTime());
	}

	@Test
	public void weather() throws Exception {
		run("Alex: /regen");
		assertTrue(world("world").hasStorm());
		run("Alex: /regen world_the_end", "Alex: /sonne");
		assertFalse(world("world").hasStorm());
		assertTrue(world("world_the_end").hasStorm());
		run("Alex: /sonne world_the_end");
		assertFalse(world("world_the_end").hasStorm());
	}

	@Test
	public void armour() throws Exception {
		has(run("Alex: /armor"), "[Alex] §6Verfügbare Rüstungen:");
		run("Alex: /armor Diamant");
		assertEquals(Material.DIAMOND_HELMET, player("Alex").getInventory().getHelmet().getType());
		assertEquals(Material.DIAMOND_BOOTS, player("Alex").getInventory().getBoots().getType());
		run("Alex: /armor clear");
		assertNull(player("Alex").getInventory().getHelmet());
		assertNull(player("Alex").getInventory().getBoots());
		has(run("Alex: /armor Holz"), "[Alex] §6Verfügbare Rüstungen:");
	}

	@Test
	public void teleport() throws Exception {
		// The lower-case "bo" still finds Bo, and Alex lands in Bo's world at Bo's block x.
		run("move Bo 10 64 10 world_nether", "Alex: /tp bo");
		assertEquals("world_nether", player("Alex").getWorld().getName());
		assertEquals(10, player("Alex").getLocation().getBlockX());
		run("move Alex 3 64 3", "move Bo 7 64 7", "Alex: /tphere Bo");
		assertEquals(3, player("Bo").getLocation().getBlockX());
		// Health starts at 20, so 20 damage brings it to 0, which counts as dead.
		run("damage Bo 20");
		has(run("Alex: /tp Bo"), "[Alex] §cDu kannst dich nicht zu toten Spielern teleportieren.");
		has(run("Alex: /tphere Bo"), "zu toten Spielern zu dir teleportieren.");
	}

	@Test
	public void heal() throws Exception {
		run("damage Bo 15");
		has(run("Alex: /heile Bo"), "[Alex] §6Du hast §aBo §6geheilt.", "[Bo] §6Du wurdest geheilt.");
		// Bo went from 20 to 5 health, and healing also sets food and saturation to 20 and puts
		// out fire.
		assertEquals(20, player("Bo").getHealth(), 0);
		assertEquals(20, player("Bo").getFoodLevel());
		assertEquals(20, player("Bo").getSaturation(), 0);
		assertEquals(0, player("Bo").getFireTicks());
	}

	@Test
	public void kill() throws Exception {
		run("Alex: /kill Bo");
		assertTrue(player("Bo").isDead());
		// A second kill is refused, since Bo's health is already 0.
		has(run("Alex: /kill Bo"), "[Alex] §cBo §6ist schon tot.");
		has(run("Alex: /kill"), "[Broadcast] §cAlex §6hat sich das Leben genommen.");
		assertTrue(player("Alex").isDead());
	}

	@Test
	public void flight() throws Exception {
		run("Alex: /fliegen");
		assertTrue(player("Alex").getAllowFlight());
		run("Alex: /fliegen aus");
		assertFalse(player("Alex").getAllowFlight());
		run("Alex: /fliegen an");
		assertTrue(player("Alex").getAllowFlight());
		has(run("Alex: /fliegen Bo"), "[Bo] §6Dein Flugmodus wurde aktiviert.");
		assertTrue(player("Bo").getAllowFlight());
	}

	@Test
	public void playerInfo() throws Exception {
		run("damage Bo 12", "move Bo 5 70 -3", "Alex: /mute Bo");
		// 12 damage leaves 8 of 20 health, printed halved as 4.0/10.0; the IP is the loopback
		// address every player has here.
		has(run("Alex: /infos Bo"), "[Alex]  §6- Gesundheit: §f§e4.0§f/10.0", "Position: §f(world, 5, 70, -3)",
				"IP-Adresse: §f127.0.0.1", "Spielmodus: §fÜberleben", "OP: §4Nein", "Gemuted: §aJa", "Gottmodus: §4Nein");
	}

	@Test
	public void positionShowsTheTargetsWorld() throws Exception {
		has(run("Alex: /position"), "[Alex] §6Welt: §aworld", "[Alex] §6Y: §a64");
		has(run("move Bo 7 80 9 world_nether", "Alex: /position Bo"), "[Alex] §6Welt: §aworld_nether", "[Alex] §6Y: §a80");
	}

	@Test
	public void restartCountsDownThenReloads() throws Exception {
		run("Alex: /restart");
		// The first tick already shows 10, with a sound for each player.
		has(ticks(1), "[Broadcast] §8[§6Reload§8] §7in §6§l10", "[Server] sound ORB_PICKUP for Bo");
		// If the count steps every 20 ticks, tick 181 shows 1, so these 180 ticks end on 1 and no
		// reload has run yet.
		String countdown = ticks(180);
		has(countdown, "§l2", "§l1");
		assertThat(countdown, not(containsString("reload")));
		// Tick 201 dispatches reload; with no such plug-in command, the server prints it as a
		// console command.
		has(ticks(20), "[Server] sound PIG_IDLE for Alex", "[Server] console runs: reload");
		// No more output after the reload shows that the countdown task stopped.
		assertEquals("", ticks(100));
	}

	@Test
	public void hat() throws Exception {
		run("hold Alex DIAMOND_BLOCK 2", "Alex: /hut");
		assertEquals(Material.DIAMOND_BLOCK, player("Alex").getInventory().getHelmet().getType());
		// The whole held stack goes to the head, leaving air in the hand.
		assertEquals(Material.AIR, player("Alex").getItemInHand().getType());
	}

	@Test
	public void head() throws Exception {
		// The plug-in has no give command, so the server prints the line as a console command,
		// with its arguments as sent.
		has(run("Alex: /kopf Bo"),
				"[Server] console runs: give Alex 397:3 1 player:Bo name:§6Kopf_von_Bo lore:§aPlatziere_diesen_Kopf_wo_du_willst");
	}

	@Test
	public void itemNameAndLore() throws Exception {
		run("hold Alex STONE", "Alex: /itemname &cGuter Stein", "Alex: /itembeschreibung &aSehr gut");
		has(run("show Alex"), "hand STONE x1 name §r§cGuter Stein lore [§r§aSehr gut]");
		run("Alex: /itembeschreibung reset");
		// Resetting the lore removes it but keeps the name.
		has(run("show Alex"), "hand STONE x1 name §r§cGuter Stein;");
	}

	@Test
	public void more() throws Exception {
		run("hold Alex STONE 3", "Alex: /mehr");
		// A stack of 3 is raised to 64.
		assertEquals(64, player("Alex").getItemInHand().getAmount());
	}

	@Test
	public void giveAll() throws Exception {
		has(run("join Cy", "hold Alex STONE 3", "Alex: /giveall"), "[Broadcast] §7[§6GiveAll§7] §aAlle Spieler haben 3 Items bekommen.");
		for (String name : new String[] { "Bo", "Cy" }) {
			ItemStack given = player(name).getInventory().getContents()[0];
			assertEquals(Material.STONE, given.getType());
			assertEquals(3, given.getAmount());
		}
		// Each other player gets a copy of the stack in slot 0, and the sender's stack stays as it
		// was.
		assertEquals(3, player("Alex").getItemInHand().getAmount());
	}

	@Test
	public void mute() throws Exception {
		run("Alex: /mute Bo");
		String chat = run("Bo: hallo");
		has(chat, "[Bo] §cDu kannst nichts schreiben, während du gemuted bist.");
		// A cancelled chat event is not printed, so the missing <Bo> line shows the message was
		// held back.
		assertThat(chat, not(containsString("<Bo>")));
		run("Alex: /unmute Bo");
		has(run("Bo: hallo"), "[Server] <Bo> hallo");
	}

	@Test
	public void globalMuteHoldsNonOpsOnly() throws Exception {
		has(run("Alex: /globalmute"), "[Broadcast] §7[§6GlobalMute§7] §6Der GlobalMute wurde von §aAlex §6aktiviert.");
		String chat = run("Bo: hallo", "Alex: ruhe");
		// The op Alex can still chat while the global mute holds Bo.
		has(chat, "[Bo] §6Du kannst nichts schreiben, während GlobalMute aktiviert ist.", "[Server] <Alex> ruhe");
		assertThat(chat, not(containsString("<Bo>")));
		run("Alex: /globalmute");
		has(run("Bo: hallo"), "[Server] <Bo> hallo");
	}

	@Test
	public void clearChat() throws Exception {
		String all = run("Alex: /cc");
		// Counts lines whose message is one space, 251 of them, broadcast before the notice.
		assertEquals(251, count(all, "[Broadcast]  "));
		has(all, "[Broadcast] §6Der Chat wurde von §aAlex §6geleert.");
		assertEquals(251, count(run("Alex: /icc"), "[Alex]  "));
		String other = run("Alex: /occ Bo");
		assertEquals(251, count(other, "[Bo]  "));
		has(other, "[Bo] §6Dein Chat wurde von §aAlex §6geleert.");
	}

	@Test
	public void fakeChat() throws Exception {
		has(run("Alex: /fc Bo ich bin doof"), "[Server] <Bo> ich bin doof");
		// Text starting with / is refused and points to the fake-command form.
		has(run("Alex: /fakechat Bo /kill"), "[Alex] §6Mach für Befehle §a/Fakebefehl <Spieler> <Befehl>");
	}

	@Test
	public void fakeBroadcast() throws Exception {
		has(run("Alex: /fakemsg &cServer &lstoppt"), "[Broadcast] §cServer §lstoppt");
	}

	@Test
	public void fakeCommand() throws Exception {
		// Cy joins as op, so Cy may run /tag through the fake command.
		run("join Cy op", "Alex: /nacht");
		has(run("Alex: /fakecmd Cy tag"), "[Cy] §6Es ist nun Tag in §aworld§6.", "[Alex] §aCy §6den Befehl '§a/tag§6' ausführen lassen.");
		assertEquals(0, world("world").getTime());
	}

	@Test
	public void freezeHoldsNonOpsInTheirBlock() throws Exception {
		run("Alex: /einfrieren Bo", "Alex: /einfrieren Alex", "move Bo 0.9 64 0.2");
		// Moving within the same block, x 0.5 to 0.9, is allowed while frozen.
		assertEquals(0.9, player("Bo").getLocation().getX(), 0);
		has(run("move Bo 3 64 0.2"), "[Bo] §6Du kannst dich nicht bewegen, während du eingefroren bist.");
		// Leaving the block teleports Bo back to its centre, x 0.5 and z 0.5, and the move
		// handler's teleport decides where Bo stays.
		assertEquals(0.5, player("Bo").getLocation().getX(), 0);
		assertEquals(0.5, player("Bo").getLocation().getZ(), 0);
		run("move Alex 3 64 3");
		// Alex froze himself, yet as an op he still moves freely.
		assertEquals(3, player("Alex").getLocation().getX(), 0);
		run("Alex: /auftauen Bo", "move Bo 3 64 0.2");
		assertEquals(3, player("Bo").getLocation().getX(), 0);
	}

	@Test
	public void kick() throws Exception {
		has(run("Alex: /kick Bo &lzu laut"), "[Server] Bo kicked: §6Du wurdest von §cAlex §6gekickt. Grund: §c§lzu laut",
				"[Broadcast] §c§lzu laut");
		// A kicked player leaves the player list, so the lookup finds nobody.
		assertNull(player("Bo"));
		has(run("join Bo", "join Cy", "Alex: /kickall"), "[Server] Bo kicked: §6Alle Spieler wurden vom Server gekickt.",
				"[Server] Cy kicked: §6Alle Spieler wurden vom Server gekickt.");
		// Kickall spares the sender, so only Alex stays online.
		assertEquals(1, server.getOnlinePlayers().length);
		// A given reason replaces the message from the config.
		has(run("join Bo", "Alex: /kickall Wartung"), "[Server] Bo kicked: Wartung");
		assertEquals("Alex", server.getOnlinePlayers()[0].getName());
	}

	@Test
	public void sign() throws Exception {
		run("block Alex WALL_SIGN", "Alex: /schild 1 &aHallo", "Alex: /schild 4 Welt", "Alex: /schild Kopieren", "Alex: /schild 1");
		has(run("show Alex"), "looks at WALL_SIGN at world 0.0 65.0 4.0 |   |  |  | Welt");
		run("move Alex 5 64 0.5", "block Alex SIGN_POST", "Alex: /schild Einfügen");
		// Pasting writes all four copied lines to the other sign.
		has(run("show Alex"), "looks at SIGN_POST at world 5.0 65.0 4.0 | §aHallo |  |  | Welt");
		has(run("Alex: /schild 5 x"), "[Alex] §6Es gibt keine Zeile namens '§c5§6'.");
	}

	@Test
	public void censor() throws Exception {
		run("Alex: /zensieren add Mist");
		// Words are stored in lower case.
		has(configFile(), "Verboten:\n- mist");
		has(run("Alex: /zensieren liste"), "Zensierte Wörter: §c[mist]");
		// Matching ignores case: Bo's message is stopped and reported to the op, while the op
		// Alex's own "mist" is printed as normal chat.
		String chat = run("Bo: so ein MIST", "Alex: mist");
		has(chat, "[Alex] §7Bo hat ein Zensiertes Wort geschrieben: §6mist", "[Bo] §cDeine Nachricht enthält ein verbotenes Wort.",
				"[Server] <Alex> mist");
		assertThat(chat, not(containsString("<Bo>")));
		run("Alex: /zensieren remove mist");
		has(configFile(), "Verboten: []");
	}

	@Test
	public void basicsConfig() throws Exception {
		has(run("Alex: /basicsconfig kickallnachricht &cRaus"), "[Alex] §6Die Kickallnachricht wurde zu §r'§a§cRaus§6' geändert.");
		// The saved value keeps the & codes, and the reply shows them turned into § codes.
		has(configFile(), "Kickall-Nachricht: '&cRaus'");
		has(run("Alex: /basicsconfig kickallnachricht"), "[Alex] §6Die Kickallnachricht ist: §r§cRaus");
		has(run("Alex: /basicsconfig"), "[Alex] §a/BasicsConfig Joinnachricht <Nachricht>");
	}

	@Test
	public void joinAndLeave() throws Exception {
		// %ue becomes ü and <Spieler> becomes the player's name, as the quit line shows.
		run("Alex: /basicsconfig leavechat Tsch%ue%ss <Spieler>");
		has(run("join Cy"), "[Server] <Cy> Hallo zusammen!", "[Server] §aCy §6hat den Server betreten.");
		has(run("quit Cy"), "[Server] <Cy> Tschüss Cy", "[Server] §cCy §6hat den Server verlassen.");
	}

	@Test
	public void lightning() throws Exception {
		// Without a name the bolt strikes the block Alex looks at; with a name, it strikes that
		// player's location.
		has(run("block Alex STONE", "Alex: /blitz"), "[Server] lightning at world 0.0 65.0 4.0", "[Alex] §4§lBO§6§LO§e§lM!!!");
		has(run("move Bo 9 64 9", "Alex: /blitz Bo"), "[Server] lightning at world 9.0 64.0 9.0");
	}

	@Test
	public void godMode() throws Exception {
		has(run("Alex: /gott Bo"), "[Bo] §6Dein Gottmodus wurde aktiviert.");
		run("damage Bo 5");
		// With god mode on, damage is cancelled and health stays at 20.
		assertEquals(20, player("Bo").getHealth(), 0);
		run("Alex: /gott Bo", "damage Bo 5");
		// A second /gott turns it off, so 5 damage takes Bo to 15.
		assertEquals(15, player("Bo").getHealth(), 0);
		run("damage Alex 5", "Alex: /gott", "damage Alex 5");
		// Alex fell to 15, /gott brought him back to 20, and the next hit was blocked.
		assertEquals(20, player("Alex").getHealth(), 0);
	}

	@Test
	public void particleEffect() throws Exception {
		has(run("Alex: /partikeleffekt"), "[Alex] §a/Partikeleffekt Gras");
		// The effect plays at the join spot, 0.5 64 0.5.
		has(run("Alex: /partikeleffekt Wolle"), "[Server] effect STEP_SOUND WOOL for Alex at world 0.5 64.0 0.5");
		has(run("Alex: /partikeleffekt Lava"), "[Alex] §6Verfügbare Partikeleffekte:");
	}

	@Test
	public void warningsAreToldEveryTimeAndSaved() throws Exception {
		String twice = run("Alex: /warne Bo", "Alex: /warne Bo");
		assertEquals(2, count(twice, "[Alex] §6Du hast §aBo §6gewarnt"));
		assertEquals(2, count(twice, "[Bo] §6Du wurdest gewarnt."));
		// Each warning raises the saved count under Warnungen.<name>.
		has(configFile(), "Warnungen:\n  Bo: 2\n");
		has(run("Alex: /warne Bo Spam"), "[Alex] §6Du hast §aBo §6gewarnt. Grund: §aSpam", "[Bo] §6Du wurdest gewarnt. Grund: §aSpam");
		has(configFile(), "  Bo: 3\n");
		run("join Cy", "Alex: /warne Cy Spam");
		has(configFile(), "  Cy: 1\n");
		has(run("Alex: /warnungen Zed"), "[Alex] §6Der Spieler '§cZed§6' hat noch keine Warnungen.");
		// A new server and plug-in read the config from disk, and the players are gone, so Alex
		// must rejoin.
		boot();
		has(run("join Alex op", "Alex: /warnungen Bo"), "[Alex] §6Der Spieler '§cBo§6' hat §a3Warnungen.");
	}

	@Test
	public void kickenAndJoinFromTheEditedConfig() throws Exception {
		// The file is edited before boot, so the new plug-in reads Kicken on and Join off.
		Files.write(CONFIG, configFile().replace("Kicken: false", "Kicken: true").replace("Join: true", "Join: false").getBytes(StandardCharsets.UTF_8));
		boot();
		// With Join off, the server's own join message is printed instead of the plug-in's.
		has(run("join Alex op", "join Cy", "Alex: /zensieren add mist"), "[Server] §eCy joined the game");
		run("Cy: mist");
		// Chat handlers run on the async chat thread, where kickPlayer throws, so the kick appears
		// only once a tick runs the scheduler.
		has(ticks(1), "[Server] Cy kicked: §cDeine Nachricht enthält ein verbotenes Wort.");
		assertNull(player("Cy"));
	}

	@Test
	public void nonOpsAndTheConsoleAreRefused() throws Exception {
		run("Alex: /nacht");
		has(run("Bo: /tag"), "[Bo] §cDu hast keinen Zugriff auf diesen Befehl.");
		has(run("Bo: /fakecmd Alex kill"), "[Bo] §cDu hast keinen Zugriff auf diesen Befehl.");
		// A line with no name comes from the console, and the console is refused.
		has(run("/tag"), "[Console] §cTut mir leid, aber im moment kannst du die Befehle nur als Spieler ausführen..");
		assertEquals(14000, world("world").getTime());
		// The refused commands changed nothing: the time is still night and Alex is alive.
		assertFalse(player("Alex").isDead());
	}

	@Test
	public void missingPlayersWorldsItemsAndSignsAreRefused() throws Exception {
		has(run("Alex: /heile Zed"), "[Alex] §6Der Spieler '§cZed§6' ist im moment nicht online.");
		has(run("Alex: /regen mars"), "[Alex] §6Es gibt keine Welt namens '§cmars§6'.");
		assertFalse(world("world").hasStorm());
		has(run("Alex: /hut"), "[Alex] §cDu musst einen Gegenstand in deiner Hand halten.");
		has(run("Alex: /itemname Luft"), "[Alex] §cDu kannst keine Luft umbenennen.");
		// Both commands refuse an empty hand, and Bo receives nothing.
		has(run("Alex: /giveall", "Alex: /mehr"), "[Alex] §cDu musst ein Item in der Hand halten.");
		assertEquals(Material.AIR, player("Bo").getItemInHand().getType());
		has(run("Alex: /schild 1 x"), "[Alex] §6Du musst auf ein Schild schauen.");
		has(run("Alex: /schild einfügen", "block Alex WALL_SIGN", "Alex: /schild einfügen"), "[Alex] §cDu hast noch kein Schild kopiert.");
	}

	@Test
	public void anUnknownFormIsWrong() throws Exception {
		// Two names after /tp match no known form of the command.
		has(run("Alex: /tp Bo Alex"), "[Alex] §cDu machst irgendwas falsch °O°");
	}
}
