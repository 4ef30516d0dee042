/*
 * Reloads the plugin's config and copies three values into static fields: two chat messages, with
 * & turned into the § colour prefix, and the potion duration the command handlers use.
 */
package me.velsafen.SOTW;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class Configuration {
	public static String invismessage;
	public static String invisremovemessage;
	public static int duration;
	
	public static void load(Plugin plugin) {
		plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();
        
        invismessage = config.getString("PotionRecievedMessage").replace("&", "§");
        
        duration = config.getInt("PotionDuration");
        
        invisremovemessage = config.getString("PotionRemovedMessage").replace("&", "§");
		
	}

}
