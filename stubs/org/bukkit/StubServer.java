// Stands in for a Minecraft server, which cannot be had here: loads the plug-in and runs command lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StubServer {
	private final PluginDescriptionFile description = new PluginDescriptionFile(
			StubServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
	private final JavaPlugin plugin;

	public StubServer(String... players) throws ReflectiveOperationException {
		Bukkit.console = new Console();
		Bukkit.players.clear();
		for (String name : players) {
			StubPlayer player = new StubPlayer(name.replace("op:", ""), name.startsWith("op:"));
			Bukkit.players.put(player.name, player);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.getPlayerExact(words[0]);
		Map<String, Object> command = description.getCommands().get(words.length > 1 ? words[1] : "");
		if (command != null && !plugin.onCommand(sender, new Command() {
		}, words[1], Arrays.copyOfRange(words, 2, words.length))) {
			// The usage text goes out as one message, unchanged and even when absent, whereas
			// Bukkit replaces <command> with the label, sends each line separately and sends
			// nothing when usage is empty.
			sender.sendMessage((String) command.get("usage"));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.stop();
	}

	private static class Sender implements CommandSender {
		final String name;
		final boolean op;

		Sender(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		// An undeclared permission goes to operators only.
		@Override
		public boolean hasPermission(String permission) {
			return op;
		}

		@Override
		public boolean isOp() {
			return op;
		}
	}

	private static class Console extends Sender implements ConsoleCommandSender {
		Console() {
			super("console", true);
		}
	}

	private static class StubPlayer extends Sender implements Player {
		private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

		StubPlayer(String name, boolean op) {
			super(name, op);
		}

		@Override
		public boolean addPotionEffect(PotionEffect effect) {
			effects.put(effect.getType(), effect);
			sendMessage("(gets " + effect + ")");
			return true;
		}

		@Override
		public void removePotionEffect(PotionEffectType type) {
			if (effects.remove(type) != null) {
				sendMessage("(loses " + type + ")");
			}
		}
	}
}
