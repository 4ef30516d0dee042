/*
 * A Bukkit plugin that loads settings into Configuration on enable and handles the sotw command.
 * onCommand accepts only players and prints a help banner when no argument is given. Otherwise it
 * dispatches on the lowercased first argument to give, remove or reload invisibility settings. The
 * give, giveall and remove branches read the static fields filled by Configuration.load, so a load
 * must run before any command, and reload repeats that load at runtime. Successful branches return
 * true, while each break falls through to the final false.
 */
package me.velsafen.SOTW;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	
	@Override
    public void onEnable() {
		Configuration.load(this);
		// Writes the bundled config.yml only when no file exists yet; the values were already read
		// by the line above.
		saveDefaultConfig();
	    
        Bukkit.getConsoleSender().sendMessage("[-**********************************************-]");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "SOTWInvisibility is now enabled and you are using version " + this.getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("[-**********************************************-]");
        
	}
	

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "SOTWInvisibility" + ChatColor.RED + " Has been deactivated!");
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        // Console and command blocks get true with no output, so Bukkit shows them no usage text.
        if (!(sender instanceof Player)) {
            return true;
        }
        
        Player player = (Player) sender;
        
        // commandLabel is the alias as typed, so any other alias of this command falls through to
        // return false.
        if (commandLabel.equalsIgnoreCase("sotw")) {
        	//** -------------------------------------------------- ** STANDARD COMMAND RUN
    		if (args.length == 0) {
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + " --------------------------------------------------- " );
                sender.sendMessage("                       " + ChatColor.GOLD + "" + ChatColor.BOLD + "SOTWInvisibility " + ChatColor.GREEN + "v.1.0.0");
                sender.sendMessage("                                " + ChatColor.GREEN + "/sotw");
                sender.sendMessage("                                " + ChatColor.GREEN + "/sotw giveall");
                sender.sendMessage("                                " + ChatColor.GREEN + "/sotw give <player>");
                sender.sendMessage("                                " + ChatColor.GREEN + "/sotw remove <player>");
                sender.sendMessage("                                                                         ");
                sender.sendMessage("                          " + ChatColor.AQUA + "Developed by SampleAuthor_  ");
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + " --------------------------------------------------- " );
                
                
                // Returning true here keeps Bukkit from adding its usage text after the help
                // banner.
                return true;

            }
    		
    		// Lowercasing makes subcommands case-insensitive, so GiveAll matches giveall; player
    		// name arguments are not lowercased.
    		switch (args[0].toLowerCase()) {
    		//Gives all online players invisibility.
    		case "giveall":
    			// Either the sotw.admin permission or operator status is enough; the same check
    			// guards every named subcommand.
    			if (sender.hasPermission("sotw.admin") || sender.isOp()) {
	    			Collection<? extends Player> onlinePlayers = Bukkit.getOnlinePlayers();
	            	// Duration is in ticks at 20 per second, so a PotionDuration of 600 gives 30
	            	// seconds; amplifier 2 is the third effect level.
	            	for (Player p : onlinePlayers) {
	            		
	            		// Setting up invis potion effect
	            		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Configuration.duration, 2));
	            		
	            		// Sending player correct message
	            		p.sendMessage(Configuration.invismessage);
	            	}
    			} else {
    				// After this message, break leads to return false, so the usage text follows
    				// the error.
    				player.sendMessage("Error: You don't have permission to use this command.");  
            		break;
    			}
    			// Returned even when no players are online, since the loop then runs zero times.
    			return true;
	            	
    		//Gives selected player invisibility
    		case "give":
    			if (sender.hasPermission("sotw.admin") || sender.isOp()) {
    				
    				// Player Variable
    				Player pp = args.length > 1 ? Bukkit.getPlayerExact(args[1]) : null;
    				// A missing second argument, or a name with no exact online match, gives null,
    				// and break returns false with no message of its own.
    				if (pp == null) break;
    				
    				// Setting up invis potion effect
                    pp.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Configuration.duration, 2));
                    
                    // Sending player correct message
                    pp.sendMessage(Configuration.invismessage);
            		
    			} else {
            		player.sendMessage("Error: You don't have permission to use this command.");
            		break;
    			}
    			return true;
    			
    		//Removes Invisibility.
            case "remove":
            	if (sender.hasPermission("sotw.admin") || sender.isOp()) {
            		// getPlayerExact needs the full online name, so remove Ste does not match a
            		// player called Steve.
            		Player pp = args.length > 1 ? Bukkit.getPlayerExact(args[1]) : null;
            		if (pp == null) break;
            		
            		//Remove potion effect from player
            		pp.removePotionEffect(PotionEffectType.INVISIBILITY);
            		
            		//Send players message
            		pp.sendMessage(Configuration.invisremovemessage);
            		
            	} else {
            		player.sendMessage("Error: You don't have permission to use this command.");
            		break;
            	}
            	return true;
            	
            //Reload the file
            case "reload":
            	// saveDefaultConfig only writes a missing file; Configuration.load reads it back.
            	if (sender.hasPermission("sotw.admin") || sender.isOp()) {
            		//Reload config file.
            		saveDefaultConfig();
            		// New values apply only to effects given afterwards; players already invisible
            		// keep their running duration.
            		Configuration.load(this);
            		
            		//sending message to the player
            		player.sendMessage(ChatColor.YELLOW + " sucessfully reloaded.");
            		
            		//Log on console that plugin has been reloaded.
            		Bukkit.getLogger().info("SOTWInvisibility sucessfully reloaded!");
            		
            	}else {
            		player.sendMessage("Error: You don't have permission to use this command.");
            		break;
            	}
            	return true;
            
            //Unknown subcommands get the same error message.
            default:
            	// Shown even to senders who hold sotw.admin, since this branch checks no
            	// permission.
            	player.sendMessage("Error: You don't have permission to use this command.");
            	break;
        		
    		}
		
    	}
		// Reached when the label is not sotw, permission is denied, the subcommand is unknown
		// or no online player is named;
		// false makes Bukkit show the usage text.
		return false; 
    }
	
}
