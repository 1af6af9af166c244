/*
 * Handles two read-only commands, /motdig and /motdserver. They show the InGameMSG and ServerMSG
 * strings from the SettingsManager config. Each command needs the general motd permission and then
 * its own narrower one. Before sending, the stored text has & turned into section-sign colour
 * codes.
 */
package me.zircon.zirconessentials.commands.general;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MOTDCommands implements CommandExecutor
{
	//Setup
	SettingsManager settings = SettingsManager.getInstance();
	
	//Prefix stuff
	String goodPrefix = Prefix.MOTDGood;
	String badPrefix = Prefix.MOTDBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//Get In-Game MOTD
		if (cmd.getName().equalsIgnoreCase("motdig"))
		{
			//No permission to use /motd
			if (!sender.hasPermission("zirconessentials.motd"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			//No permission to get the in-game MOTD
			if (!sender.hasPermission("zirconessentials.motd.ingame"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			//Format text
			String string = settings.getConfig().getString("InGameMSG");
		    // & becomes § and a doubled one turns back into a literal &, so "&aWelcome &&" becomes
		    // "§aWelcome &".
		    String message = string.replaceAll("&", "§").replaceAll("§§", "&");
		    
			//Send message
		    MessageManager.sendMessageSender(sender, "&bThe current in-game MOTD is: &r\n" + message);
			
	    // Returning true stops Bukkit from also printing the command's usage text.
	    return true;
		}
		
		//Get Server MOTD
		if (cmd.getName().equalsIgnoreCase("motdserver"))
		{
			//No permission to use /motd
			if (!sender.hasPermission("zirconessentials.motd"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			//No permission to get the server MOTD
			if (!sender.hasPermission("zirconessentials.motd.server"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			//Format text
			String string = settings.getConfig().getString("ServerMSG");
		    String message = string.replaceAll("&", "§").replaceAll("§§", "&");
		    
			//Send message
			MessageManager.sendMessageSender(sender, "&3The current server MOTD is: &r\n" + message);
			
			return true;
		}
		
		// Reached only for command names other than motdig and motdserver.
		return false;
	}
}
