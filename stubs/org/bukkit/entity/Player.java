// Stands in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);
}
