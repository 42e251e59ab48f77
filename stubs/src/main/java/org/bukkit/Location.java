// Stand-in for the Bukkit API, written for this project: a point in the stand-in server's one world.
package org.bukkit;

import java.math.BigDecimal;

public class Location {
	public final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The number without trailing zeros, as the server prints it. */
	static String number(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	@Override
	public String toString() {
		return number(x) + " " + number(y) + " " + number(z);
	}
}
