// Stands in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GREEN, BLUE, RED, GRAY, STRIKETHROUGH, GOLD, BOLD, AQUA, YELLOW;

	// Each constant's code, in order.
	@Override
	public String toString() {
		return "\u00a7" + "a9c7m6lbe".charAt(ordinal());
	}
}
