/*
 * Mutes an online player by writing the string "true" at players.<uuid>.muted in the
 * SettingsManager data file and saving it. It then informs the sender, the target and every online
 * holder of zirconessentials.mute.notify. Messages are sent directly with ChatColor rather than
 * through MessageManager. Exactly one argument is accepted, and an existing mute entry makes the
 * command fail.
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

public class Mute implements CommandExecutor {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	String goodPrefix = Prefix.muteGood;
	String badPrefix = Prefix.muteBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("mute")) {
			if(!sender.hasPermission("zirconessentials.mute")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to mute players!");
				return false;
			}
			else if(args.length < 1 || args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
				return false;
			}
			else {
				// Only online players resolve here, so an offline player cannot be muted.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if(target == null) {
					sender.sendMessage(ChatColor.RED + "That player cannot be found!");
					return false;
				}
				// Any non-null value at the path counts as muted; UnMute clears it by setting the
				// path to null.
				if(settings.getData().getString("players." + target.getUniqueId().toString() + ".muted") == null) {
					settings.getData().set("players." + target.getUniqueId().toString() + ".muted", "true");
					settings.saveData();
					sender.sendMessage(ChatColor.GREEN + "You muted " + target.getName() + "!");
					target.sendMessage(ChatColor.RED + "You were muted by " + sender.getName() + "!");
					// The notify loop also reaches the sender or the target if they hold the
					// notify permission.
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p.hasPermission("zirconessentials.mute.notify") == true) {
							p.sendMessage(ChatColor.GOLD + target.getName() + " has been muted!");
						}
					}
					return true;
				}
				else {
					sender.sendMessage(ChatColor.RED + "That player is already muted!");
					return false;
				}
			}
		}
		return false;
	}
}
