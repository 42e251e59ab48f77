// Stand-in for the Bukkit API, written for this project: the stand-in server's one world, solid
// ground below y = 64 and air above; it prints and records what strikes it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	/** Ground fills every block whose y is below this. */
	public static final int GROUND = 64;
	/** Each lightning and explosion, as printed. */
	public final List<String> events = new ArrayList<>();

	public void strikeLightning(Location location) {
		happen("lightning at " + location);
	}

	public void createExplosion(Location location, float power) {
		happen("explosion of power " + Location.number(power) + " at " + location);
	}

	private void happen(String event) {
		events.add(event);
		System.out.println(event);
	}
}
