// Stands in for the Bukkit API, which cannot be had here.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY
}
