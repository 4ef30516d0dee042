/*
 * Runs the SOTW plug-in end to end through StubServer and checks what each sender is told. Before
 * each test the config file is deleted and System.out is captured. A new server then holds
 * operator Alice and plain players Bob and Carol, and building it enables the plug-in. Each test
 * feeds lines of the form "sender command args" and compares the printed transcript, where every
 * message appears as "[name] text". The helpers build the expected text for a granted effect, the
 * usage line and a refusal.
 */
package me.velsafen.SOTW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.StubServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	private final File config = new File("plugins/SOTWInvisibility/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StubServer server;

	@BeforeEach
	void start() throws Exception {
		// Deleting first means each enable starts from the bundled defaults, not from a file an
		// earlier test such as reloadReadsEditedConfig rewrote.
		config.delete();
		// Redirected before the server is built, so the enable banner lands in out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StubServer("op:Alice", "Bob", "Carol");
	}

	private String run(String line) throws Exception {
		// Clearing keeps only this command's output and drops the enable banner.
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}

	private static String given(String name) {
		// 600 comes from the bundled config; after PotionDuration is set to 5,
		// reloadReadsEditedConfig sees "for 5 ticks".
		return "[" + name + "] (gets INVISIBILITY for 600 ticks, amplifier 2)\n[" + name + "] §aYou are now invisible!\n";
	}

	private static String usage(String name) {
		return "[" + name + "] /sotw [giveall | give <player> | remove <player> | reload]\n";
	}

	private static String refused(String name) {
		return "[" + name + "] Error: You don't have permission to use this command.\n" + usage(name);
	}

	@Test
	void enableShowsBannerAndWritesConfig() throws Exception {
		assertTrue(out.toString("UTF-8").contains("[console] §aSOTWInvisibility is now enabled and you are using version 1.0.0\n"));
		assertTrue(config.exists());
		assertEquals("§aYou are now invisible!", Configuration.invismessage);
	}

	@Test
	void disableSaysDeactivated() throws Exception {
		out.reset();
		server.stop();
		assertEquals("[console] §9SOTWInvisibility§c Has been deactivated!\n", out.toString("UTF-8"));
	}

	@Test
	void sotwAloneShowsHelp() throws Exception {
		assertTrue(run("Alice sotw").contains("SOTWInvisibility §av.1.0.0\n"));
	}

	@Test
	void giveallGivesEveryOnlinePlayer() throws Exception {
		assertEquals(given("Alice") + given("Bob") + given("Carol"), run("Alice sotw giveall"));
	}

	@Test
	void giveGivesOnlyThatPlayer() throws Exception {
		assertEquals(given("Bob"), run("Alice sotw give Bob"));
	}

	@Test
	void removeTakesTheEffectAway() throws Exception {
		run("Alice sotw give Bob");
		// The give comes first because the stub player reports a removal only for an effect it
		// holds; the upper-case REMOVE shows subcommands match regardless of case.
		assertEquals("[Bob] (loses INVISIBILITY)\n[Bob] You are visible again.\n", run("Alice sotw REMOVE Bob"));
	}

	@Test
	void giveOrRemoveWithoutOnlinePlayerShowsUsage() throws Exception {
		// Dave is not online, so a missing or unknown name ends in the usage line alone, with no
		// error text.
		for (String command : new String[] { "give", "give Dave", "remove", "remove Dave" }) {
			assertEquals(usage("Alice"), run("Alice sotw " + command));
		}
	}

	@Test
	void reloadReadsEditedConfig() throws Exception {
		// The file has no amplifier key, yet the amplifier still comes out as 2.
		Files.write(config.toPath(), "PotionRecievedMessage: Hi\nPotionDuration: 5\nPotionRemovedMessage: Bye\n".getBytes());
		assertEquals("[Alice] §e sucessfully reloaded.\n", run("Alice sotw reload"));
		assertEquals("[Bob] (gets INVISIBILITY for 5 ticks, amplifier 2)\n[Bob] Hi\n", run("Alice sotw give Bob"));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		for (String command : new String[] { "giveall", "give Carol", "remove Carol", "reload" }) {
			assertEquals(refused("Bob"), run("Bob sotw " + command));
		}
	}

	@Test
	void unknownSubcommandGetsErrorAndUsage() throws Exception {
		// An unknown subcommand gives the same text as a refusal: the permission error plus usage.
		assertEquals(refused("Alice"), run("Alice sotw fly"));
	}

	@Test
	void consoleGetsNothingBack() throws Exception {
		// An empty transcript means the console gets no reply and no player receives the effect.
		assertEquals("", run("console sotw giveall"));
	}
}
