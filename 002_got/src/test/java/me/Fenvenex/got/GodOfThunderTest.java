/*
 * Runs the GodOfThunder plug-in inside the test Server: setup loads it from plugin.yml on the test
 * classpath and joins Alice at 0 64 0 with six got.* permissions and Bob at 10 64 0 with none.
 * Tests type console lines and read back what the server recorded: each sender's messages, world
 * events, Bob's effects and food level, the listeners the plug-in registered, and messages logged
 * through GodOfThunder.logger.
 */
package me.Fenvenex.got;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Drives the part through the stand-in server, as server.jar does with its jar. */
public class GodOfThunderTest {
	private final Server server = new Server();
	private static final String THUNDERSTRUCK = GRAY + "You've been THUNDERSTRUCK!";
	private final List<String> log = new ArrayList<>();
	private Player bob;
	private World world;

	@Before
	public void start() throws Exception {
		// Added before server.load because onEnable logs during loading; the logger is static, so
		// each test adds another handler that feeds only its own instance's list.
		GodOfThunder.logger.addHandler(new StreamHandler() {
			@Override
			public synchronized void publish(LogRecord record) {
				log.add(record.getMessage());
			}
		});
		server.load(getClass().getClassLoader());
		server.handle("join Alice 0 64 0 got.help got.strike got.healstrike got.poisonstrike got.confusestrike"
				+ " got.blindstrike");
		server.handle("join Bob 10 64 0");
		bob = server.getPlayer("Bob");
		world = bob.getWorld();
	}

	/** Types a console line and gives the messages that its sender got. */
	private List<String> type(String line) {
		CommandSender sender = line.startsWith("console ") ? server.console : server.getPlayer(line.split(" ")[0]);
		// Clearing first makes the returned live list hold only the replies to this one line.
		sender.messages.clear();
		server.handle(line);
		return sender.messages;
	}

	@Test
	public void enablesTheMainClassOfPluginYml() {
		assertTrue(server.plugin instanceof GodOfThunder);
		// Exactly one message may be logged during setup; " ?" makes the space before "is"
		// optional.
		assertTrue(log.toString(), log.size() == 1 && log.get(0).matches("GodOfThunder v. 1.3.1 ?is now enabled."));
		// GodOfThunder.pl must be the first listener that PluginManager holds for this plug-in.
		assertEquals(GodOfThunder.pl, server.getPluginManager().listeners.get(server.plugin).get(0));
		assertTrue(GodOfThunder.pl instanceof MyPlayerListener);
	}

	@Test
	public void gothelpShowsTheHelpMenu() {
		List<String> help = type("Alice /gothelp");
		assertEquals(YELLOW + "== Welcome to God of Thunder - v. 1.3.1 - Help Menu! ==", help.get(0));
		String[] commands = {"strike", "strike [playername]", "healstrike [playername]",
				"poisonstrike [playername]", "confusestrike [playername]"};
		for (int i = 0; i < commands.length; i++) {
			assertTrue(help.get(i + 1), help.get(i + 1).startsWith(RED + "/" + commands[i] + " " + GREEN));
		}
		assertEquals(List.of(), help.subList(6, help.size()));
	}

	@Test
	public void strikeHitsTheGroundBlockLookedAt() {
		// Along (1,-1,0) the first tenth-block step of getTargetBlock drops y from 64 to about
		// 63.93, which ends the walk at (0.07, 63.93, 0) and floors to block 0 63 0.
		server.handle("look Alice 1 -1 0");
		server.handle("Alice /strike");
		assertEquals(List.of("lightning at 0 63 0", "explosion of power 2 at 0 63 0"), world.events);
	}

	@Test
	public void strikeNameShieldsThenHitsThePlayer() {
		assertEquals(GREEN + "Bob" + AQUA + " has been struck.", type("Alice /strike Bob").get(0));
		assertEquals("[DAMAGE_RESISTANCE for 100 ticks at amplifier 2]", bob.effects.toString());
		// Bob's messages are never cleared in this test, so the strike notice must be the only
		// thing sent to him.
		assertEquals(List.of(THUNDERSTRUCK), bob.messages);
		assertEquals(List.of("lightning at 10 64 0", "explosion of power 2 at 10 64 0"), world.events);
	}

	@Test
	public void healstrikeHealsAndFeeds() {
		// Set below the default 20, so that reading 20 afterwards proves healstrike fed Bob.
		bob.foodLevel = 3;
		// The list prints as "[FIRE_RESISTANCE for 100 ticks at amplifier 1, HEAL for 500 ticks at
		// amplifier 1]", because assertStruck adds the 500-tick suffix to the last entry.
		assertStruck("healstrike", "HEALING", "FIRE_RESISTANCE for 100 ticks at amplifier 1, HEAL");
		assertEquals(20, bob.foodLevel);
	}

	@Test
	public void poisonstrikePoisons() {
		assertStruck("poisonstrike", "POISONING", "POISON");
	}

	@Test
	public void confusestrikeConfuses() {
		assertStruck("confusestrike", "CONFUSING", "CONFUSION");
	}

	@Test
	public void blindstrikeBlinds() {
		assertStruck("blindstrike", "BLINDNESS", "BLINDNESS");
	}

	/** Alice types the command at Bob: lightning at Bob, who ends with 500 ticks of the effect. */
	private void assertStruck(String command, String word, String effects) {
		assertEquals(GREEN + "Bob" + AQUA + " has been struck with effect:" + LIGHT_PURPLE + " " + word + ".",
				type("Alice /" + command + " Bob").get(0));
		assertEquals("[" + effects + " for 500 ticks at amplifier 1]", bob.effects.toString());
		// Only lightning at Bob's position, with no explosion.
		assertEquals(List.of("lightning at 10 64 0"), world.events);
		assertEquals(List.of(THUNDERSTRUCK), bob.messages);
	}

	@Test
	public void refusedCommandsStrikeNothing() {
		for (String command : List.of("strike", "healstrike", "poisonstrike", "confusestrike", "blindstrike")) {
			assertTrue(type("Bob /" + command + " Alice").get(0).matches(RED + "You don't have enough [pP]ermissions."));
		}
		assertEquals(List.of(RED + "The selected player is offline."),
				type("Alice /healstrike Carol"));
		assertEquals(RED + "ERROR! Too many arguments! Correct usage: /strike [playername]",
				type("Alice /strike Bob Carol").get(0));
		assertEquals(RED + "ERROR! Too few arguments! Correct usage: /confusestrike [playername]",
				type("Alice /confusestrike").get(0));
		// An empty list means onCommand returned true, since otherwise Server would send "Unknown
		// command." or the usage text.
		assertEquals(List.of(), type("Bob /gothelp"));
		assertEquals(List.of(), type("Alice /gothelp me"));
		assertEquals(List.of("/strike [playername]"), type("console /strike Bob"));
		// Events and effects build up over the whole method, so these checks cover every attempt
		// above.
		assertEquals(List.of(), world.events);
		assertEquals(List.of(), bob.effects);
		assertEquals(List.of(), server.getPlayer("Alice").effects);
	}
}
