/*
 * Sets or clears a player's custom name, translating '&' colour codes. Non-player senders must
 * give both a nickname and a player. Players can rename themselves with one argument, or rename
 * another player with two arguments if they have zirconessentials.nickname.other. The word "off"
 * in the nickname position, matched case-insensitively, resets the custom name to the account name
 * instead of storing a nickname.
 */
package me.zircon.zirconessentials.commands.chat;

import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nickname implements CommandExecutor {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	String goodPrefix = Prefix.nicknameGood;
	String badPrefix = Prefix.nicknameBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders take this branch, which accepts only the two-argument form.
		if(!(sender instanceof Player)) {
			if(args.length < 2 || args.length > 2) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Usage: /"+label+" <nickname> <player>"));
				return false;
			} else {
				// "off" is checked before any colour translation, so "OFF" also resets the name.
				if(args[0].equalsIgnoreCase("off")) {
					Player target = Bukkit.getPlayer(args[1]);
					if(target == null) {
						sender.sendMessage(badPrefix.replaceAll("%message%", "That player could not be found!"));
						return false;
					}
					// Removing a nickname sets the custom name to the account name rather than
					// clearing it.
					target.setCustomName(target.getName());
					target.sendMessage(goodPrefix.replaceAll("%message%", "Your nickname was removed by "+sender.getName()+"!"));
					sender.sendMessage(goodPrefix.replaceAll("%message%", "You removed "+target.getName()+"'s nickname!"));
					return true;
				}
				// For example, "&cBob" becomes "§cBob", a red "Bob".
				String nickname = ChatColor.translateAlternateColorCodes('&', args[0]);
				Player target = Bukkit.getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(badPrefix.replaceAll("%message%", "That player could not be found!"));
					return false;
				}
				target.setCustomName(nickname);
				// replace is used literally here, so a '$' in the nickname is not read as a regex
				// group reference.
				target.sendMessage(goodPrefix.replace("%message%", "Your nickname was changed to \""+nickname+ChatColor.GREEN+"\" by "+sender.getName()+"!"));
				sender.sendMessage(goodPrefix.replace("%message%", "You changed "+target.getName()+"'s nickname to \""+nickname+ChatColor.GREEN+"\"!"));
				return true;
			}
		}
		// Only player senders reach this cast; every non-player case returned above.
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("nick")) {
			if(!sender.hasPermission("zirconessentials.nickname")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			// One or two arguments are accepted; any other count gets the usage message.
			if(args.length < 1 || args.length > 2) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Usage: /"+label+" <nickname> [player]"));
				return false;
			}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("off")) {
					p.setCustomName(p.getName());
					p.sendMessage(goodPrefix.replaceAll("%message%", "Your removed your nickname!"));
					return true;
				}
				String nickname = ChatColor.translateAlternateColorCodes('&', args[0]);
				p.setCustomName(nickname);
				p.sendMessage(goodPrefix.replace("%message%", "You set your nickname to \""+nickname+ChatColor.GREEN+"\"!"));
				return true;
			} else if(args.length == 2) {
				if(!p.hasPermission("zirconessentials.nickname.other")) {
					p.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
					return false;
				}
				// The nickname is translated before the "off" test, but the off branch below does
				// not use it.
				String nickname = ChatColor.translateAlternateColorCodes('&', args[0]);
				Player target = Bukkit.getPlayer(args[1]);
				if(target == null) {
					p.sendMessage(badPrefix.replaceAll("%message%", "That player could not be found!"));
					return false;
				}
				// Here "off" is tested after the target lookup, so an unknown player gives "could
				// not be found" even when the nickname argument is "off".
				if(args[0].equalsIgnoreCase("off")) {
					target.setCustomName(target.getName());
					target.sendMessage(goodPrefix.replaceAll("%message%", "Your nickname was removed by "+sender.getName()+"!"));
					sender.sendMessage(goodPrefix.replaceAll("%message%", "You removed "+target.getName()+"'s nickname!"));
					return true;
				}
				target.setCustomName(nickname);
				target.sendMessage(goodPrefix.replace("%message%", "Your nickname was changed to \""+nickname+ChatColor.GREEN+"\" by "+sender.getName()+"!"));
				p.sendMessage(goodPrefix.replace("%message%", "You changed "+target.getName()+"'s nickname to \""+nickname+ChatColor.GREEN+"\"!"));
				return true;
			}
		}
		// Only a command name other than nick reaches this line.
		return false;
	}
}
