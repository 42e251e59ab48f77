// Stand-in for the Bukkit API, written for this project: only the colours the plug-ins use.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), RED('c'), GREEN('a'), AQUA('b'), LIGHT_PURPLE('d'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The chat code of the colour: the section sign, then the colour's character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
