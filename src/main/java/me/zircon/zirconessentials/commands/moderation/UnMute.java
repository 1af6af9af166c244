/*
 * Reverses Mute by deleting players.<uuid>.muted from the SettingsManager data and saving it, then
 * tells the sender, the target and every online holder of zirconessentials.mute.notify. The target
 * must be online and given as the only argument. A missing key means the player is not muted, and
 * the command fails.
 */
package me.zircon.zirconessentials.commands.moderation;

import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnMute implements CommandExecutor {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	String goodPrefix = Prefix.muteGood;
	String badPrefix = Prefix.muteBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("unmute")) {
			if(!sender.hasPermission("zirconessentials.unmute")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to unmute players!");
				return false;
			}
			// Rejects both zero arguments and more than one, so only a single name gets past this
			// check.
			if(args.length < 1 || args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
				return false;
			}
			
			else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if(target == null) {
					sender.sendMessage(ChatColor.RED + "That player cannot be found!");
					return false;
				}
				// Mirrors the check in Mute: any non-null value counts as muted, whatever its
				// text.
				if(settings.getData().getString("players." + target.getUniqueId().toString() + ".muted") != null) {
					settings.getData().set("players." + target.getUniqueId().toString() + ".muted", null);
					settings.saveData();
					sender.sendMessage(ChatColor.GREEN + "You unmuted " + target.getName() + "!");
					target.sendMessage(ChatColor.GREEN + "You were unmuted by " + sender.getName() + "!");
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p.hasPermission("zirconessentials.mute.notify") == true) {
							p.sendMessage(ChatColor.GREEN + target.getName() + " has been unmuted!");
						}
					}
					return true;
				}
				else {
					sender.sendMessage(ChatColor.RED + "That player isn't muted!");
					return false;
				}
			}
		}
		// Reached only when the executor is invoked for a command other than unmute.
		return false;
	}
}
