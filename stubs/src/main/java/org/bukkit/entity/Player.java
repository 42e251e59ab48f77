// Stand-in for the Bukkit API, written for this project: an online player of the stand-in server,
// who holds exactly the permissions given when joining.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private final Server server;
	private final World world;
	private final Location location;
	private final List<String> permissions;
	/** The way the player looks, not necessarily of length 1. */
	public double[] direction = {1, 0, 0};
	public final List<PotionEffect> effects = new ArrayList<>();
	public int foodLevel = 20;

	public Player(String name, Server server, World world, Location location, List<String> permissions) {
		super(name);
		this.server = server;
		this.world = world;
		this.location = location;
		this.permissions = permissions;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Follows the line of sight from the player's location in steps of a tenth of a block, and
	 * gives the first ground block met, or the block at maxDistance. Only air is looked through.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double length = Math.sqrt(direction[0] * direction[0] + direction[1] * direction[1]
				+ direction[2] * direction[2]);
		double x = location.x, y = location.y, z = location.z;
		for (int step = 0; step <= maxDistance * 10 && y >= World.GROUND; step++) {
			x = location.x + direction[0] / length * step / 10;
			y = location.y + direction[1] / length * step / 10;
			z = location.z + direction[2] / length * step / 10;
		}
		return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		System.out.println(name + " gets " + effect);
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
		System.out.println(name + " food level " + level);
	}
}
