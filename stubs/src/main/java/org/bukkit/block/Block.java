// Stand-in for the Bukkit API, written for this project: a block of the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;

	public Block(int x, int y, int z) {
		location = new Location(x, y, z);
	}

	public Location getLocation() {
		return location;
	}
}
