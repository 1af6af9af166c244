/*
 * Handles the tempban and untempban commands by checking permissions and arguments, then handing
 * work to TempBanFunctions, which stores, reports and kicks. A duration such as 30m, 2h or 7d
 * becomes a count plus a milliseconds-per-unit factor, and the player's offline UUID is the
 * storage key. Untempban takes exactly one name and passes it to TempBanFunctions.unbanPlayer.
 */
package me.zircon.zirconessentials.commands.moderation.tempban;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TempBan implements CommandExecutor
{
	SettingsManager settings = SettingsManager.getInstance();
	String goodPrefix = Prefix.banGood;
	String badPrefix = Prefix.banBad;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("tempban"))
		{
			if (!sender.hasPermission("zirconessentials.ban.temporary"))
			{
				MessageManager.sendMessageSender(sender, badPrefix
						.replaceAll("%message%", "You do not have permission to tempban players!"));
				return false;
			}
			
			if (args.length < 2)
			{
				sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player> <Mm|Hh|Dd> [reason}");
				return false;
			}
			
			if (args.length >= 2)
			{
				// The last character picks the unit, and only lowercase m, h or d pass this check.
				// Anything else gets the usage message, and the method ends by returning false.
				if (!args[1].endsWith("m") && !args[1].endsWith("h") && !args[1].endsWith("d"))
				{
					MessageManager.sendMessageSender(sender, badPrefix
							.replaceAll("%message%", "/" + label + " <Player> <Time> [Reason]"));
				}
				else
				{
					try
					{
						String unit = args[1].substring(args[1].length() - 1);
						// Everything before the unit must parse as an int, so "xm" or a bare "m"
						// (an empty number) throws NumberFormatException and lands in the catch
						// below.
						int time = Integer.parseInt(args[1].substring(0, args[1].length() - 1));
						if (unit.equalsIgnoreCase("m"))
						{
							// The factor is 60000 ms per minute, 3,600,000 per hour and 86,400,000
							// per day, so "2h" gives time 2 and 7,200,000 ms. Words from the third
							// argument on become the reason.
							TempBanFunctions.banPlayer(sender, args[0], Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),
								TempBanFunctions.setReason(args, 2), time, 60000);
						}
						else if (unit.equalsIgnoreCase("h"))
						{
							TempBanFunctions.banPlayer(sender, args[0], Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),
								TempBanFunctions.setReason(args, 2), time, 60000*60);
						}
						else if (unit.equalsIgnoreCase("d"))
						{
							TempBanFunctions.banPlayer(sender, args[0], Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),
								TempBanFunctions.setReason(args, 2), time, 60000*60*24);
						}	
						return true;
					}
					catch (NumberFormatException e)
					{
						MessageManager.sendMessageSender(sender, badPrefix
								.replaceAll("%message%", "/" + label + "<Player> <Time> [Reason]"));
					}
				}
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("untempban"))
		{
			if (!sender.hasPermission("zirconessentials.unban.temporary"))
			{
				MessageManager.sendMessageSender(sender, badPrefix
						.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			if (args.length == 1)
			{
				TempBanFunctions.unbanPlayer(sender, args[0], Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString());
				return true;
			}
			else
			{
				MessageManager.sendMessageSender(sender, badPrefix
						.replaceAll("%message%", "Usage: /" + label + " <Player>"));
				return false;
			}
		}
		return false;
	}
}
