package me.Fenvenex.got;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point that handles five commands, matched by label without regard to case, each
 * behind its own got.* permission.
 */
public class GodOfThunder extends JavaPlugin {

	// the minecraft server logger
	public final static Logger logger = Logger.getLogger("Minecraft");
	public static GodOfThunder plugin;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " v. " + pdfFile.getVersion()
				+ "is now disabled.");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();

		logger.info(pdfFile.getName() + " v. " + pdfFile.getVersion()
				+ "is now enabled.");

	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// every command below needs a player sender
		if (!(sender instanceof Player)) {
			// Console and other non-player senders stop here, which the cast to Player below
			// depends on.
			return false;
		}
		final Player player = (Player) sender;
		World world = player.getWorld();

		// Open the help windows when you type /gothelp only if you have the
		// got.help permission
		if (commandLabel.equalsIgnoreCase("gothelp")) {
			// Without got.help, or with any argument, /gothelp sends nothing at all.
			if (player instanceof Player && player.hasPermission("got.help")
					&& args.length == 0) {
				player.sendMessage(ChatColor.YELLOW
						+ "== Welcome to God of Thunder - v. 1.1 Beta - Help Menu! ==");
				player.sendMessage(ChatColor.RED
						+ "/strike "
						+ ChatColor.GREEN
						+ "It will strike a lightning in the direction that are you looking at.");
				player.sendMessage(ChatColor.RED
						+ "/strike [playername] "
						+ ChatColor.GREEN
						+ "It will strike the selected player.");
				player.sendMessage(ChatColor.RED
						+ "/healstrike [playername] "
						+ ChatColor.GREEN
						+ "It will heal the selected player via lightning!");
				player.sendMessage(ChatColor.RED
						+ "/poisonstrike [playername] "
						+ ChatColor.GREEN
						+ "It will poison the selected player via lightning!");
				player.sendMessage(ChatColor.RED
						+ "/confusestrike [playername] "
						+ ChatColor.GREEN
						+ "It will confuse the selected player via lightning! (Protip: Check this out :P)");
			}

		}

		// de normal strike command /strike [playername]
		if (commandLabel.equalsIgnoreCase("strike")) {
			if (sender instanceof Player) {
				if (player.hasPermission("got.strike")) {
					// /strike accepts zero or one argument; with none it hits the block the sender
					// is looking at and sends no message.
					if (args.length == 0) {
						// Block the player is looking at, up to 50 blocks away
						Block targetblock = player.getTargetBlock(null, 50);
						// An explosion power of 2.0 is half that of TNT, so nearby blocks can be
						// destroyed.
						Location location = targetblock.getLocation();

						// strike le lightning in the location
						world.strikeLightning(location);
						// Build a new explosion :D
						world.createExplosion(location, 2.0F);

					} else if (args.length == 1) {
						// Only online players are found, so a null lookup is reported as offline.
						if (player.getServer().getPlayer(args[0]) != null) {
							// Resistance is added before the strike and explosion so it is already
							// active when they hit: 100 ticks is 5 seconds at 20 ticks per second,
							// and amplifier 2 is level III.
							Player targetplayer = player.getServer().getPlayer(
									args[0]);
							// Get the targeted players' locations
							Location location = targetplayer.getLocation();
							// give the target damage resistance so they won't
							// die when you strike with lightning accidentally.
							targetplayer.addPotionEffect(new PotionEffect(
									PotionEffectType.DAMAGE_RESISTANCE, 100, 2));
							// strike the players' location with lightning.
							targetplayer.getWorld().strikeLightning(location);
							// spawn an explosion in their location :D
							targetplayer.getWorld().createExplosion(location, 2.0F);
							player.sendMessage(ChatColor.GREEN
									+ targetplayer.getDisplayName()
									+ ChatColor.AQUA + " has been struck.");
						} else {
							player.sendMessage(ChatColor.RED
									+ "The selected player is offline.");
						}

					} else if (args.length > 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too many arguments! Correct usage: /strike [playername]");
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "You don't have enough permissions.");
				}

			}
		}
		// the god of thunder strikes a lightning with a healing effect to their
		// players /healstrike [playername]
		if (commandLabel.equalsIgnoreCase("healstrike")) {
			if (sender instanceof Player) {
				if (player.hasPermission("got.healstrike")) {
					// The other strike commands need exactly one player name; zero or more than
					// one only sends an error.
					if (args.length == 1) {
						if (player.getServer().getPlayer(args[0]) != null) {
							// Fire resistance lasts 100 ticks, which is 5 seconds. HEAL is applied
							// at once at level II, so its 500-tick duration does not lengthen it.
							// A food level of 20 is a full hunger bar.
							Player targetplayer = player.getServer().getPlayer(
									args[0]);
							// Set the location of the player.
							Location location = targetplayer.getLocation();
							// strike the player with the lightning
							//damages him :O (rofl)
							targetplayer.getWorld().strikeLightning(location);
							// the rest heals the player with a fire resistance
							// buff,
							targetplayer.addPotionEffect(new PotionEffect(
									PotionEffectType.FIRE_RESISTANCE, 100, 1));
							// the heal
							targetplayer.addPotionEffect(new PotionEffect(
									PotionEffectType.HEAL, 500, 1));
							// fully fill his hunger bar
							targetplayer.setFoodLevel(20);
							player.sendMessage(ChatColor.GREEN
									+ targetplayer.getDisplayName()
									+ ChatColor.AQUA
									+ " has been struck with effect:"
									+ ChatColor.LIGHT_PURPLE + " HEALING.");
						} else {
							player.sendMessage(ChatColor.RED
									+ "The selected player is offline.");
						}
						// checks if there are too much arguments
					} else if (args.length > 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too many arguments! Correct usage: /healstrike [playername]");
					} else if (args.length < 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too few arguments! Correct usage: /healstrike [playername]");
					}

				} else {
					player.sendMessage(ChatColor.RED
							+ "You don't have enough Permissions.");
				}
			}
		}
		// the god of thunder strikes the player via lightning and poison his in
		// the process, but is effect is strong :3 /poisonstrike [playername]
		if (commandLabel.equalsIgnoreCase("poisonstrike")) {
			if (sender instanceof Player) {
				if (player.hasPermission("got.poisonstrike")) {
					if (args.length == 1) {
						if (player.getServer().getPlayer(args[0]) != null) {
							Player targetplayer = player.getServer().getPlayer(
									args[0]);
							// just the normal things, location, striking the
							// lightning, add potion effect poison.
							Location location = targetplayer.getLocation();
							targetplayer.getWorld().strikeLightning(location);
							// 500 ticks is 25 seconds of Poison II, since amplifiers count from 0.
							targetplayer.addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, 500, 1));
							player.sendMessage(ChatColor.GREEN
									+ targetplayer.getDisplayName()
									+ ChatColor.AQUA
									+ " has been struck with effect:"
									+ ChatColor.LIGHT_PURPLE + " POISONING.");
						} else {
							player.sendMessage(ChatColor.RED
									+ "The selected player is offline.");
						}
					} else if (args.length > 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too many arguments! Correct usage: /poisonstrike [playername]");
					} else if (args.length < 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too few arguments! Correct usage: /poisonstrike [playername]");
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "You don't have enough Permissions.");
				}
			}
		}
		// the great confusestrike
		// /confusestrike [playername]
		if (commandLabel.equalsIgnoreCase("confusestrike")) {
			if (sender instanceof Player) {
				if (player.hasPermission("got.confusestrike")) {
					if (args.length == 1) {
						if (player.getServer().getPlayer(args[0]) != null) {
							Player targetplayer = player.getServer().getPlayer(
									args[0]);
							// just the normal things, location, strike, add
							// potion effect confusion
							Location location = targetplayer.getLocation();
							targetplayer.getWorld().strikeLightning(location);
							// 500 ticks is 25 seconds of nausea at level II.
							targetplayer.addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, 500, 1));
							player.sendMessage(ChatColor.GREEN
									+ targetplayer.getDisplayName()
									+ ChatColor.AQUA
									+ " has been struck with effect:"
									+ ChatColor.LIGHT_PURPLE + " CONFUSING.");
						} else {
							player.sendMessage(ChatColor.RED
									+ "The selected player is offline.");
						}
					} else if (args.length > 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too many arguments! Correct usage: /confusestrike [playername]");
					} else if (args.length < 1) {
						player.sendMessage(ChatColor.RED
								+ "ERROR! Too few arguments! Correct usage: /confusestrike [playername]");
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "You don't have enough Permissions.");
				}
			}

		}
		// A player's command has been answered above, so the server adds no usage text.
		return true;
	}

}
