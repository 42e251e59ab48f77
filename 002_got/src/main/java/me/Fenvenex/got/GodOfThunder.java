/*
 * Bukkit plugin that logs its own enable and disable and handles a family of lightning commands
 * typed by players. On enable it registers the shared static listener instance with the server's
 * plugin manager. Each command in onCommand follows the same path: check that the sender is a
 * player, match the label, check a per-command permission, check the argument count, look up the
 * target by name, then strike lightning and apply a potion effect. The label checks are separate
 * ifs, but since each label is a different word only one branch can match a given call.
 */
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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GodOfThunder extends JavaPlugin {
	/**
	 * Shared with the server under the name "Minecraft", so the enable and disable lines appear
	 * beside the server's own log output.
	 */
	public static final Logger logger = Logger.getLogger("Minecraft");
	public static GodOfThunder plugin;
	/**
	 * Created once when the class loads, so the same listener object is the one registered in
	 * onEnable for as long as the class stays loaded.
	 */
	public static MyPlayerListener pl = new MyPlayerListener();
	
	@Override
	public void onDisable() {
		// Name and version come from the plugin's description file, so the log text follows that
		// file rather than anything set in code.
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " v. "+pdfFile.getVersion()+"is now disabled.");
	}

	@Override
    public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " v. "+pdfFile.getVersion()+"is now enabled.");
		//Register the events:
		PluginManager pm = getServer().getPluginManager();
		// Registration ties the listener to this plugin, so its handlers only receive events while
		// the plugin is enabled.
		pm.registerEvents(pl, this);
	}

	/**
	 * Returns true whenever the sender is a player, even for bad arguments or missing permissions,
	 * because each of those cases already sends its own red chat message.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// All commands are player-only
		if(!(sender instanceof Player))
		{
			// Console and other non-player senders are turned away before the cast below, which
			// would fail for them.
			return false;
		}
		// Every branch below runs against this cast player and its world, and every reply goes
		// back to it.
		Player player = (Player)sender;
		World world = player.getWorld();
		if(commandLabel.equalsIgnoreCase("gothelp") && player instanceof Player)
		{
			// With the permission missing or any argument given, the help command sends nothing
			// back.
			if(player.hasPermission("got.help") && args.length == 0)
			{
				player.sendMessage(ChatColor.YELLOW + "== Welcome to God of Thunder - v. 1.3.1 - Help Menu! ==");
				player.sendMessage(ChatColor.RED + "/strike " + ChatColor.GREEN + "It will strike a lightning in the direction that are you looking at.");
				player.sendMessage(ChatColor.RED + "/strike [playername] " + ChatColor.GREEN + "It will strike the selected player.");
				player.sendMessage(ChatColor.RED + "/healstrike [playername] " + ChatColor.GREEN + "It will heal the selected player via lightning!");
				player.sendMessage(ChatColor.RED + "/poisonstrike [playername] " + ChatColor.GREEN + "It will poison the selected player via lightning!");
				player.sendMessage(ChatColor.RED + "/confusestrike [playername] " + ChatColor.GREEN + "It will confuse the selected player via lightning! (Protip: Check this out :P)");
			}
		}
		// Unlike the targeted commands further down, this one accepts zero arguments, one argument
		// or more than one, and each count takes a different branch.
		if(commandLabel.equalsIgnoreCase("strike") && sender instanceof Player)
		{
			if(player.hasPermission("got.strike")) // If the player has permissions ...
			{
				if(args.length == 0)
				{
					// A null set of transparent blocks means only air is looked through, and 50 is
					// the furthest distance searched along the player's line of sight.
					Block targetblock = player.getTargetBlock(null, 50);
					Location location = targetblock.getLocation();
					world.strikeLightning(location);
					// The explosion of power 2 comes in addition to the lightning and lands on the
					// same block location.
					world.createExplosion(location, 2);
				}
				else if(args.length == 1)
				{
					// Returns null when no online player matches the name, and that case sends the
					// offline message instead of striking.
					if(player.getServer().getPlayer(args[0]) != null)
					{
						Player targetplayer = player.getServer().getPlayer(args[0]);
						Location location = targetplayer.getLocation();
						// Added before the bolt and the blast, so the target already has the
						// reduction when they hit. The duration is in ticks, so 100 ticks at 20
						// per second is 5 seconds. The amplifier counts from zero, so 2 gives
						// level III.
						targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 2));
						targetplayer.getWorld().strikeLightning(location);
						targetplayer.getWorld().createExplosion(location, 2);
						player.sendMessage(ChatColor.GREEN + targetplayer.getDisplayName() + ChatColor.AQUA + " has been struck.");
						targetplayer.sendMessage(ChatColor.GRAY + "You've been THUNDERSTRUCK!");
					} else
					{
						player.sendMessage(ChatColor.RED + "The selected player is offline.");
					}
				}
				else if(args.length > 1)
				{
					player.sendMessage(ChatColor.RED + "ERROR! Too many arguments! Correct usage: /strike [playername]");
				}
			} else { // ... or else: The player is noob, and has not enough permissions.
				player.sendMessage(ChatColor.RED + "You don't have enough permissions.");
			}
		}
		//Command 2: /healstrike
		if(commandLabel.equalsIgnoreCase("healstrike") && sender instanceof Player)
		{
            if(player.hasPermission("got.healstrike")) //If the player has permissions...
            {
            	// Unlike /strike, this command requires exactly one name, and the two else
            	// branches split the wrong counts into too many and too few.
            	if(args.length == 1)
            	{
            		if(player.getServer().getPlayer(args[0]) != null)
            		{
            			Player targetplayer = player.getServer().getPlayer(args[0]);
            			Location location = targetplayer.getLocation();
            			targetplayer.getWorld().strikeLightning(location);
            			// Lasts 100 ticks, which is 5 seconds, at amplifier 1, level II, covering
            			// the fire the bolt can start around the target.
            			targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100, 1)); //FIRE RESIST
            			// Heal is an instant effect, so the 500 tick length has no effect on it.
            			// Amplifier 1 applies level II healing once.
            			targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 500, 1)); //HEAL
            			// 20 is the top of the hunger bar, so the target ends up with a full bar
            			// whatever it was before.
            			targetplayer.setFoodLevel(20); //HUNGER
            			player.sendMessage(ChatColor.GREEN + targetplayer.getDisplayName() + ChatColor.AQUA + " has been struck with effect:" + ChatColor.LIGHT_PURPLE + " HEALING.");
            			targetplayer.sendMessage(ChatColor.GRAY + "You've been THUNDERSTRUCK!");
            		}else //ELSE: The selected player is offline
            		{
            			player.sendMessage(ChatColor.RED + "The selected player is offline.");
            		}
            	} else if(args.length > 1) //ELSE: If the player wrote too many arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too many arguments! Correct usage: /healstrike [playername]");
            	} else if(args.length < 1)//ELSE: If the player wrote too few arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too few arguments! Correct usage: /healstrike [playername]");
            	}
            } else //ELSE: The player doesn't have permissions
            {
            	player.sendMessage(ChatColor.RED + "You don't have enough Permissions.");
            }
		}
		//Command 3: /poisonstrike
		if(commandLabel.equalsIgnoreCase("poisonstrike") && sender instanceof Player)
		{
            if(player.hasPermission("got.poisonstrike")) //If the player has permissions...
            {
            	if(args.length == 1)
            	{
            		if(player.getServer().getPlayer(args[0]) != null)
            		{
            			Player targetplayer = player.getServer().getPlayer(args[0]);
            			Location location = targetplayer.getLocation();
            			targetplayer.getWorld().strikeLightning(location);
            			// 500 ticks is 25 seconds of poison at amplifier 1, which is level II. No
            			// damage resistance is given here, unlike /strike.
            			targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500, 1)); //POISON
            			player.sendMessage(ChatColor.GREEN + targetplayer.getDisplayName() + ChatColor.AQUA + " has been struck with effect:" + ChatColor.LIGHT_PURPLE + " POISONING.");
            			targetplayer.sendMessage(ChatColor.GRAY + "You've been THUNDERSTRUCK!");
            		}else //ELSE: The selected player is offline
            		{
            			player.sendMessage(ChatColor.RED + "The selected player is offline.");
            		}
            	} else if(args.length > 1) //ELSE: If the player wrote too many arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too many arguments! Correct usage: /poisonstrike [playername]");
            	} else if(args.length < 1)//ELSE: If the player wrote too few arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too few arguments! Correct usage: /poisonstrike [playername]");
            	}
            } else //ELSE: The player doesn't have permissions
            {
            	player.sendMessage(ChatColor.RED + "You don't have enough Permissions.");
            }
		}
		// Command 4: /confusestrike [playername]
		if(commandLabel.equalsIgnoreCase("confusestrike") && sender instanceof Player)
		{
            // Same argument and lookup pattern as /healstrike and /poisonstrike. Only the
            // permission node, the effect and the text of the messages differ.
            if(player.hasPermission("got.confusestrike")) //If the player has permissions...
            {
            	if(args.length == 1)
            	{
            		if(player.getServer().getPlayer(args[0]) != null)
            		{
            			Player targetplayer = player.getServer().getPlayer(args[0]);
            			Location location = targetplayer.getLocation();
            			targetplayer.getWorld().strikeLightning(location);
            			// Confusion is the nausea effect that warps the target's view. 500 ticks
            			// gives 25 seconds at level II.
            			targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 1)); //CONFUSION
            			player.sendMessage(ChatColor.GREEN + targetplayer.getDisplayName() + ChatColor.AQUA + " has been struck with effect:" + ChatColor.LIGHT_PURPLE + " CONFUSING.");
            			targetplayer.sendMessage(ChatColor.GRAY + "You've been THUNDERSTRUCK!");
            		}else //ELSE: The selected player is offline
            		{
            			player.sendMessage(ChatColor.RED + "The selected player is offline.");
            		}
            	} else if(args.length > 1) //ELSE: If the player wrote too many arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too many arguments! Correct usage: /confusestrike [playername]");
            	} else if(args.length < 1)//ELSE: If the player wrote too few arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too few arguments! Correct usage: /confusestrike [playername]");
            	}
            } else //ELSE: The player doesn't have permissions
            {
            	player.sendMessage(ChatColor.RED + "You don't have enough Permissions.");
            }
		}
		// Command 5: /blindstrike [playername]
		if(commandLabel.equalsIgnoreCase("blindstrike") && sender instanceof Player)
		{
            // This command is handled here, but the /gothelp menu above does not list it.
            if(player.hasPermission("got.blindstrike")) //If the player has permissions...
            {
            	if(args.length == 1)
            	{
            		if(player.getServer().getPlayer(args[0]) != null)
            		{
            			Player targetplayer = player.getServer().getPlayer(args[0]);
            			Location location = targetplayer.getLocation();
            			targetplayer.getWorld().strikeLightning(location);
            			// Blindness at level II for 500 ticks, which is 25 seconds, added right
            			// after the strike on the target.
            			targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 1)); //BLINDNESS
            			player.sendMessage(ChatColor.GREEN + targetplayer.getDisplayName() + ChatColor.AQUA + " has been struck with effect:" + ChatColor.LIGHT_PURPLE + " BLINDNESS.");
            			targetplayer.sendMessage(ChatColor.GRAY + "You've been THUNDERSTRUCK!");
            		}else //ELSE: The selected player is offline
            		{
            			player.sendMessage(ChatColor.RED + "The selected player is offline.");
            		}
            	} else if(args.length > 1) //ELSE: If the player wrote too many arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too many arguments! Correct usage: /blindstrike [playername]");
            	} else if(args.length < 1)//ELSE: If the player wrote too few arguments
            	{
            		player.sendMessage(ChatColor.RED + "ERROR! Too few arguments! Correct usage: /blindstrike [playername]");
            	}
            } else //ELSE: The player doesn't have permissions
            {
            	// This wording, with a capital P, differs only in case from the /strike denial
            	// text.
            	player.sendMessage(ChatColor.RED + "You don't have enough Permissions.");
            }
		}
		//Default: Do nothing.
		return true;
	}

}
