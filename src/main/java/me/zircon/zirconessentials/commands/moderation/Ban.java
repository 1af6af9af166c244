/*
 * Bans a player by name for the ban command, records an optional reason in the SettingsManager
 * data file, and announces the ban to holders of zirconessentials.ban.notify. If Bukkit.getPlayer
 * finds the target, they are treated as online and also kicked. Otherwise the ban is applied
 * through Bukkit.getOfflinePlayer. With one argument the stored reason is cleared, and with two or
 * more the remaining arguments become the reason. Each ban writes players.<uuid>.reason and saves
 * the data before any message is sent.
 */
package me.zircon.zirconessentials.commands.moderation;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

@SuppressWarnings("deprecation")
public class Ban implements CommandExecutor, Listener {
	
	/**
	 * Shared SettingsManager instance; its data section is written and saved on every successful
	 * ban.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	
	String goodPrefix = Prefix.banGood;
	String badPrefix = Prefix.banBad;

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
		if (cmd.getName().equalsIgnoreCase("ban")) {
			if (!sender.hasPermission("zirconessentials.ban")) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			} 
			else if (args.length == 0) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player> [reason]"));
				return false;
			} 
			else if (args.length == 1) {
				if (Bukkit.getPlayer(args[0]) == null){
				    OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					offlineTarget.setBanned(true);
					// Setting the path to null removes any reason left over from an earlier ban of
					// the same UUID.
					settings.getData().set("players." + offlineTarget.getUniqueId().toString() + ".reason", null);
					settings.saveData();
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You banned " + offlineTarget.getName() + "!"));
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(player.hasPermission("zirconessentials.ban.notify") == true) {
							MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", sender.getName() + " banned " + offlineTarget.getName() + "!"));
						}
					}
					return true;
				}
				else {
					Player target = Bukkit.getPlayer(args[0]);	
					target.setBanned(true);
					settings.getData().set("players." + target.getUniqueId().toString() + ".reason", null);
					settings.saveData();
					// Only the online branch kicks, and it does so after the ban flag and reason
					// have been saved.
					target.kickPlayer(ChatColor.RED + "You were banned!");
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You banned " + target.getName() + "!"));
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(player.hasPermission("zirconessentials.ban.notify") == true) {
							MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", sender.getName() + " banned " + target.getName() + "!"));
						}
					}
					return true;
				}
			}
			else if(args.length >= 2) {
				// Ban with a reason; online players are kicked
				StringBuilder sb = new StringBuilder();

				// Joins every argument after the name, each followed by a space. For example, /ban
				// Steve griefing spawn gives s = "griefing spawn ", so the message reads "for
				// griefing spawn !".
				for(int i = 1; i < args.length; i++) {
					sb.append(args[i] + " ");
				}
				String s = sb.toString();
				
				
				if (Bukkit.getPlayer(args[0]) == null){
				    OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					offlineTarget.setBanned(true);
					settings.getData().set("players." + offlineTarget.getUniqueId().toString() + ".reason", s);
					settings.saveData();
					// replace inserts s literally, whereas replaceAll would treat a $ or backslash
					// in the typed reason as part of a regex replacement.
					MessageManager.sendMessageSender(sender, goodPrefix.replace("%message%", "You banned " + offlineTarget.getName() + " for " + s + "!"));
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(player.hasPermission("zirconessentials.ban.notify") == true) {
							MessageManager.sendMessage(player, goodPrefix.replace("%message%", sender.getName() + " banned " + offlineTarget.getName() + " for " + s + "!"));
						}
					}
					return true;
				}
				else {
					Player target = Bukkit.getPlayer(args[0]);	
					target.setBanned(true);
					settings.getData().set("players." + target.getUniqueId().toString() + ".reason", s);
					settings.saveData();
					target.kickPlayer(ChatColor.RED + "You were banned!");
					MessageManager.sendMessageSender(sender, goodPrefix.replace("%message%", "You banned " + target.getName() + " for " + s + "!"));
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(player.hasPermission("zirconessentials.ban.notify") == true) {
							MessageManager.sendMessage(player, goodPrefix.replace("%message%", sender.getName() + " banned " + target.getName() + " for " + s + "!"));
						}
					}
					return true;
				}
			}
		}
		// Every branch for the ban command returns earlier, so this reload runs only when the
		// executor is invoked for another command name.
		settings.reloadData();
		return false;
	}
			
	

}
