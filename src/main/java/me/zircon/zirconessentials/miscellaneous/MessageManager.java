/*
 * Two static helpers that turn & colour codes into real colour codes before sending the text to a
 * player or to any command sender.
 */
package me.zircon.zirconessentials.miscellaneous;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageManager {
	
	public static void sendMessage(Player p, String message) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	public static void sendMessageSender(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

}
