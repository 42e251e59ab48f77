// Stand-in for the Bukkit API, written for this project: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
	public final String name;
	/** The usage text from plugin.yml, with <command> standing for the label typed. */
	public final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
}
