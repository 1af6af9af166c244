/*
 * Toggles whether the sending player ignores a target player. Lists of ignored players are stored
 * per player in the map obtained from IgnoreManager. Running the command once adds the target;
 * running it again on the same target removes it.
 */
package me.zircon.zirconessentials.commands.chat;

import java.util.ArrayList;
import java.util.HashMap;

import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.IgnoreManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ignore implements CommandExecutor {
	
	/**
	 * Lookups and writes go to the map instance that IgnoreManager returned when this executor was
	 * built.
	 */
	HashMap<Player, ArrayList<Player>> ignoreMap = IgnoreManager.getInstance().getIgnore();
	String goodPrefix = Prefix.ignoreGood;
	String badPrefix = Prefix.ignoreBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ignore")) {
			// Only players can use the command, because the map is keyed by Player.
			if(!(sender instanceof Player)) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Only ingame players can use /"+label+"!"));
				return false;
			}
			Player p = (Player) sender;
			
			if(!sender.hasPermission("zirconessentials.ignore")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			if(args.length == 0 || args.length > 1) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Usage: /"+label+" <player>"));
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "That player cannot be found!"));
				return false;
			}
			// The add branch covers two cases: the sender has no list yet, or the list does not
			// contain the target.
			if(ignoreMap.get(p) == null || !ignoreMap.get(p).contains(target)) {
				ArrayList<Player> al = ignoreMap.get(p);
				// The first ignore by a sender creates that sender's list.
				if(al == null) {
					al = new ArrayList<Player>();
				}
				al.add(target);
				ignoreMap.put(p, al);
				p.sendMessage(goodPrefix.replaceAll("%message%", "You are now ignoring "+target.getName()+"!"));
				return true;
			} else if(ignoreMap.get(p).contains(target)) {
				ArrayList<Player> al = ignoreMap.get(p);
				al.remove(target);
				// Removing and re-putting the key stores the same list object again.
				ignoreMap.remove(p);
				ignoreMap.put(p, al);
				p.sendMessage(goodPrefix.replaceAll("%message%", "You are no longer ignoring "+target.getName()));
				return true;
			}
		}
		return false;
	}
}
