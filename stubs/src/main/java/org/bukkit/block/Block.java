// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	String[] lines;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/** A new block type; a sign gets four empty lines. */
	public void setType(Material type) {
		this.type = type;
		lines = new String[] { "", "", "", "" };
	}

	/** A copy of the block's state: a Sign for a sign, whose update() writes its lines back. */
	public BlockState getState() {
		if (type == Material.WALL_SIGN || type == Material.SIGN_POST)
			return new Sign(this);
		return new BlockState(this);
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
