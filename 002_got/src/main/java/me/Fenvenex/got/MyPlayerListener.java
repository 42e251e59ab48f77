package me.Fenvenex.got;

import org.bukkit.event.Listener;

/**
 * The player listener that onEnable registers; it handles no events yet.
 */
public class MyPlayerListener implements Listener {
}
