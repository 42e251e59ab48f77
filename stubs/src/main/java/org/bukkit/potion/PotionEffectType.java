// Stand-in for the Bukkit API, written for this project: only the effect types the plug-ins use.
package org.bukkit.potion;

public enum PotionEffectType {
	DAMAGE_RESISTANCE, FIRE_RESISTANCE, HEAL, POISON, CONFUSION, BLINDNESS
}
