// Stand-in for the Bukkit API, written for this project: marks a class that listens to events.
package org.bukkit.event;

public interface Listener {
}
