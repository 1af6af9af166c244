package me.zircon.zirconessentials.commands.general;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.miscellaneous.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /announcer start|stop only sets the running flag in Utils and reports the result.
 */
public class AnnouncerCommands implements CommandExecutor
{
	//Prefix stuff
	String goodPrefix = Prefix.announcerGood;
	String badPrefix = Prefix.announcerBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The /announcer command
		if (cmd.getName().equalsIgnoreCase("announcer"))
		{
			//Sender lacks permission to use the /announcer command
			if (!sender.hasPermission("zirconessentials.announcer"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use the announcer command!"));
				return false;
			}
			
			//Invalid syntax
			if (args.length == 0)
			{
				// An empty argument list is caught here, so args[0] below always exists.
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "/" + label + " <stop|start>"));
				return false;
			}
			
			//Arguments found
			if (args.length > 0)
			{
				// Each subcommand needs its own permission on top of zirconessentials.announcer;
				// arguments after the first are ignored.
				if (args[0].equalsIgnoreCase("stop"))
				{
					//Sender is lacking permission to use the stop command
					if (!sender.hasPermission("zirconessentials.announcer.stop"))
					{
						MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission use this command!"));
						return false;
					}
					//Sender has permission to use the stop command
					else
					{
						Utils.setRunning(false); //Stop the announcer
						
						MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "The announcer has been successfully stopped!"));
						return true;
					}
				}
				// A first argument that is neither stop nor start falls past this block to the
				// final return false, with no message of its own.
				if (args[0].equalsIgnoreCase("start"))
				{
					//Sender is lacking permission to use the start command
					if (!sender.hasPermission("zirconessentials.announcer.start"))
					{
						MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to start the announcer!"));
						return false;
					}
					//Sender has permission to use the start command
					else
					{
						Utils.setRunning(true); //Start the announcer
						
						MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "The announcer has been successfully started!"));
						return true;
					}
				}
			}
		}
		
		//Command execute failed.
		return false;
	}
}
