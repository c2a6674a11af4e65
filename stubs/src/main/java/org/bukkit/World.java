// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private long time;
	private boolean storm;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	/** The block at x, y, z; air where nothing was set. */
	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null)
			blocks.put(key, block = new Block(this, x, y, z));
		return block;
	}

	public void strikeLightning(Location location) {
		server.print("[Server] lightning at " + location);
	}
}
