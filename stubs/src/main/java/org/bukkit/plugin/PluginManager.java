// Stand-in for the Bukkit API, written for this project: keeps the listeners each plug-in
// registers (the stand-in server fires no events).
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<JavaPlugin, List<Listener>> listeners = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.computeIfAbsent(plugin, key -> new ArrayList<>()).add(listener);
		System.out.println("registered listener " + listener.getClass().getSimpleName());
	}
}
