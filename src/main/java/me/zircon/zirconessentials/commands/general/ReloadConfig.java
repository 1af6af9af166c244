/*
 * Handles /zereload, which reloads the plugin's config and data files through the SettingsManager
 * singleton. Senders without the reload permission get an error. Otherwise it calls reload() and
 * reports success. If any exception is thrown, it tells the sender to check the console and prints
 * the stack trace there.
 */
package me.zircon.zirconessentials.commands.general;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadConfig implements CommandExecutor
{
	
	//Setup
	static SettingsManager settings = SettingsManager.getInstance();

	//Prefix stuff
	String goodPrefix = Prefix.ReloadGood;
	String badPrefix = Prefix.ReloadBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The /zereload command
		if (cmd.getName().equalsIgnoreCase("zereload"))
		{
			//No permission to reload the config
			if (!sender.hasPermission("zirconessentials.reload"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to reload the config!"));
				return false;
			}
			
			//Sender has permission to reload the config
			else
			{
				//Try to reload the config
				try
				{
					reload();
					
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "Config(s) reloaded successfully!"));
				}
				catch (Exception e)
				{
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Config was not reloaded. See console."));
					e.printStackTrace();
				}
					
				// True is returned even after a failure, since the sender has already been told,
				// and this keeps Bukkit from adding its usage message.
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Static, so it can be called without a command; the config is reloaded first, and if that
	 * throws, reloadData is never reached.
	 */
	public static void reload()
	{
		settings.reloadConfig();
		settings.reloadData();
	}
}
