/*
 * Keeps a shared list of names of players marked as away and toggles membership through the afk
 * command, announcing each change to the whole server. The console must name a player, while a
 * player toggles themselves with no argument or, with the others permission, toggles someone else.
 * Moving or chatting takes a listed player off the list with the same broadcast, so the mark lasts
 * only until the player acts.
 */
package me.zircon.zirconessentials.commands.other;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class AFK implements CommandExecutor, Listener
{
	// Synchronized, since the chat listener changes it from the chat threads.
	public static List<String> afkPlayers = Collections.synchronizedList(new ArrayList<String>());
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// The console branch skips the command-name and permission checks and needs exactly one
		// name.
		if (!(sender instanceof Player))
		{
			if (args.length == 0 || args.length > 1)
			{
				sender.sendMessage(ChatColor.RED + "Usage: /afk <player>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null)
			{
				sender.sendMessage(ChatColor.RED + "That player cannot be found!");
				return false;
			}
			// The list is keyed by name, while the broadcast shows the display name, which can
			// differ.
			if (afkPlayers.contains(target.getName()))
			{
				afkPlayers.remove(target.getName());
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + target.getDisplayName() + ChatColor.GRAY + " is no longer AFK!");
				return true;
			}
			else
			{
				afkPlayers.add(target.getName());
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + target.getDisplayName() + ChatColor.GRAY + " is now AFK!");
				return true;
			}
		}
		else
		{
			if (cmd.getName().equalsIgnoreCase("afk"))
			{
				if (!(sender.hasPermission("zirconessentials.afk")))
				{
					sender.sendMessage(ChatColor.RED + "You do not have permission to use the AFK command!");
					return false;
				}
				Player p = (Player) sender;
				// No argument toggles the sender, and more than one argument matches no branch and
				// returns false without a message.
				if (args.length == 0)
				{
					if (afkPlayers.contains(p.getName()))
					{
						afkPlayers.remove(p.getName());
						Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + p.getDisplayName() + ChatColor.GRAY + " is no longer AFK!");
						return true;
					}
					else
					{
						afkPlayers.add(p.getName());
						Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + p.getDisplayName() + ChatColor.GRAY + " is now AFK!");
						return true;
					}
				}
				else if (args.length == 1)
				{
					// Toggling another player needs the afk.others permission on top of afk.
					if (!(sender.hasPermission("zirconessentials.afk.others")))
					{
						sender.sendMessage(ChatColor.RED + "You do not have permission to toggle other player's AKF status.");
						return false;
					}
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null)
					{
						sender.sendMessage(ChatColor.RED + "That player cannot be found!");
						return false;
					}
					if (afkPlayers.contains(target.getName()))
					{
						afkPlayers.remove(target.getName());
						Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + target.getDisplayName() + ChatColor.GRAY + " is no longer AFK!");
						return true;
					}
					else
					{
						afkPlayers.add(target.getName());
						Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + target.getDisplayName() + ChatColor.GRAY + " is now AFK!");
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * LOWEST priority runs this before other move handlers. The event fires on every movement,
	 * head turns included, so a marked player stays listed only while fully still.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		if (afkPlayers.contains(p.getName()))
		{
			afkPlayers.remove(p.getName());
			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + p.getDisplayName() + ChatColor.GRAY + " is no longer AFK!");
		}
	}
	
	/**
	 * Runs on a chat thread, which is why the list is synchronized, and the broadcast is sent from
	 * that thread too.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if (afkPlayers.contains(p.getName()))
		{
			afkPlayers.remove(p.getName());
			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "* " + p.getDisplayName() + ChatColor.GRAY + " is no longer AFK!");
		}
	}
}
