// Stands in for the Bukkit API. StubServer fills it.
package org.bukkit;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static ConsoleCommandSender console;
	static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Returns the live map's values in name order, whereas Bukkit's view is unmodifiable.
	 */
	public static Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
