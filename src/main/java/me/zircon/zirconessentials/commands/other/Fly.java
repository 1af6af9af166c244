/*
 * Toggles whether a player may fly and puts them in or out of flight in the same step, telling
 * both sides. The console must name exactly one player and needs no permission, while a player
 * needs the fly permission for themselves and fly.others to toggle someone else. The current
 * allow-flight flag decides the direction, so each call flips it.
 */
package me.zircon.zirconessentials.commands.other;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player))
		{
			if (args.length != 1)
			{
				sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null)
			{
				sender.sendMessage(ChatColor.RED + "That player cannot be found!");
				return false;
			}
			// Allow-flight is the state read here. Turning off also clears flying so the player
			// drops, and turning on sets allow first, since flying can only be switched on once
			// flight is allowed.
			if (target.getAllowFlight())
			{
				target.setAllowFlight(false);
				target.setFlying(false);
				sender.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.RED + "off " + ChatColor.GREEN + "for " + target.getName() + "!");
				target.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.RED + "off " + ChatColor.GREEN + "by " + sender.getName() + "!");
				return true;
			}
			else
			{
				target.setAllowFlight(true);
				target.setFlying(true);
				sender.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.GREEN + "on " + ChatColor.GREEN + "for " + target.getName() + "!");
				target.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.GREEN + "on " + ChatColor.GREEN + "by " + sender.getName() + "!");
				return true;
			}
		}
		else
		{
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("fly"))
			{
				if (!(sender.hasPermission("zirconessentials.fly")))
				{
					// Denial only sends a message, and control falls through to the final return
					// false.
					sender.sendMessage(ChatColor.RED + "You do not have permission to toggle fly mdoe!");
				}
				else
				{
					// No argument acts on the sender, one argument acts on the named online
					// player, and any other count gets the usage line.
					if (args.length == 0)
					{
						if (p.getAllowFlight())
						{
							p.setAllowFlight(false);
							p.setFlying(false);
							p.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.RED + "off" + ChatColor.GREEN + "!");
							return true;
						}
						else
						{
							p.setAllowFlight(true);
							p.setFlying(true);
							p.sendMessage(ChatColor.GREEN + "Fly mode toggled on!");
							return true;
						}
					}
					else if (args.length == 1)
					{
						if (!(sender.hasPermission("zirconessentials.fly.others")))
						{
							sender.sendMessage(ChatColor.RED + "You do not have permission to toggle other player's fly mode!");
							return false;
						}
						// Bukkit.getPlayer searches only online players, so an offline name yields
						// null here.
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null)
						{
							sender.sendMessage(ChatColor.RED + "That player cannot be found!");
							return false;
						}
						if (target.getAllowFlight())
						{
							target.setAllowFlight(false);
							target.setFlying(false);
							target.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.RED + "off " + ChatColor.GREEN + " by " + sender.getName() + "!");
							sender.sendMessage(ChatColor.GREEN + "Fly mode toggled " + ChatColor.RED + "off " + ChatColor.GREEN + " for " + target.getName() + "!");
							return true;
						}
						else
						{
							target.setAllowFlight(true);
							target.setFlying(true);
							target.sendMessage(ChatColor.GREEN + "Fly mode toggled on by " + sender.getName() + "!");
							sender.sendMessage(ChatColor.GREEN + "Fly mode toggled on for " + target.getName() + "!");
							return true;
						}
					}
					else
					{
						// Control then reaches the last line and returns false, as the permission
						// denial does.
						sender.sendMessage(ChatColor.RED + "Usage: /" + label + " [player]");
					}
				}
			}
		}
		return false;
	}
}
