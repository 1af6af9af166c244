package me.zircon.zirconessentials.miscellaneous;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Helpers that translate '&' colour codes before sending, to a player or to any command sender
 * such as the console.
 */
public class MessageManager {
	
	public static void sendMessage(Player p, String message) {
		String message2Send = ChatColor.translateAlternateColorCodes('&', message);
		p.sendMessage(message2Send);
	}
	public static void sendMessageSender(CommandSender sender, String message) {
		String message2Send = ChatColor.translateAlternateColorCodes('&', message);
		sender.sendMessage(message2Send);
	}

}
