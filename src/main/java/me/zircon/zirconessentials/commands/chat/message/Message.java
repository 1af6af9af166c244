package me.zircon.zirconessentials.commands.chat.message;

import java.util.HashMap;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /message for players and console; each delivered message is also recorded in the Reply
 * maps so /reply knows whom to answer.
 */
public class Message implements CommandExecutor
{	
	//Prefix stuff
	String goodPrefixME = Prefix.messageGoodME;
	/**
	 * Read from Prefix once, when this executor is built; if the Prefix field is reassigned later,
	 * this instance keeps the old text.
	 */
	String goodPrefixSENDER = Prefix.messageGoodSENDER;
	String badPrefix = Prefix.messageBad;
	
	/**
	 * Every rejected call returns false, which makes Bukkit also print the command's usage; only a
	 * delivered message returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The message command
		if (cmd.getName().equalsIgnoreCase("message"))
		{
			//No permission
			if (!sender.hasPermission("zirconessentials.message"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to run this command!"));
				return false;
			}
			
			//Sender is player
			if (sender instanceof Player)
			{
				//Initialize some variables
				HashMap<Player, Player> replyMsg = Reply.replyMsgPlayer; //For /reply reference
				// Player senders are tracked in the player-keyed map; console senders use the
				// separate CommandSender map below.
				Player p = (Player) sender; //Get player variable
				
				//Invalid syntax
				if (args.length < 2)
				{
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player> <message>"));
					
					return false;
				}
				
				//Player is non-existent
				Player target = Bukkit.getPlayer(args[0]);
				// Null when no online player matches args[0]; nothing is sent or recorded then.
				if (target == null)
				{
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "That player could not be found!"));
					
					return false;
				}
				
				//Build message
				StringBuilder sb = new StringBuilder();
			    // args[0] is the target, so the text starts at index 1; each word gets a trailing
			    // space, e.g. "hi there" becomes "hi there ".
			    for (int i = 1; i < args.length; i++)
			    {
			      sb.append(args[i] + " ");
			    }
			    
			    //Sender has permission to use colour codes
			    if (sender.hasPermission("zirconessentials.message.colour"))
			    {
			    	//Format message
			        // & becomes the section sign so colour codes work, then a doubled one turns
			        // back into a literal &: "&cHi &&" becomes "§cHi &".
			        String s = sb.toString().replaceAll("&", "§").replaceAll("§§", "&");
			        
			        //Send messages
			        MessageManager.sendMessage(target, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
			        MessageManager.sendMessage(p, goodPrefixSENDER.replaceAll("%replyTo%", target.getName()).replace("%message%", s));
			        	
			        //Setup /reply
			        replyMsg.put(p, target);
			        // The target is mapped back to the sender so the target's own /reply answers
			        // this message.
			        replyMsg.put(target, p);
				}
			    else //Sender does not have permission to use colour codes
			    {
			    	//Convert message to string
			    	String s = sb.toString();
			        	
			    	//Send messages
			        MessageManager.sendMessage(target, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
			        MessageManager.sendMessage(p, goodPrefixSENDER.replaceAll("%replyTo%", target.getName()).replace("%message%", s));
			        	
			        //Setup /reply
			       replyMsg.put(p, target);
			       replyMsg.put(target, p);
				}
			    
			    //Return
				return true;
			}
			
			//Sender is console
			if (!(sender instanceof Player))
			{
				//Initialize some variables
				HashMap<CommandSender, CommandSender> replyMsg = Reply.replyMsgCS; //For /reply reference
				
				//Invalid syntax
				if (args.length < 2)
				{
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player> <message>"));
					return false;
				}
				
				//Player is non-existent
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null)
				{
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player cannot be found!"));
					return false;
				}
				
				//Build message
				StringBuilder sb = new StringBuilder();
				// Same word joining as the player branch: text from index 1, one trailing space
				// per word.
				for (int i = 1; i < args.length; i++)
				{
					sb.append(args[i] + " ");
				}
			  
				//Sender has permission to use colour codes
				if (sender.hasPermission("zirconessentials.message.colour"))
				{
					//Format message
					String s = sb.toString().replaceAll("&", "§").replaceAll("§§", "&");
					
					//Send messages
					MessageManager.sendMessage(target, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
					MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", target.getName()).replace("%message%", s));
					
					//Setup /reply
					replyMsg.put(sender, target);
					// Stored in the CommandSender map, which only the console branch of Reply
					// reads.
					replyMsg.put(target, sender);
				}
				else //Sender does not have permission to use colour codes
				{
					//Format message
					String s = sb.toString();
		    		
		    		//Send messages
					MessageManager.sendMessage(target, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
					MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", target.getName()).replace("%message%", s));
					
					//Setup /reply
					replyMsg.put(sender, target);
					replyMsg.put(target, sender);
				}
				
			    //Return
				return true;
			}
		}
		
		//Command execution fail
		return false;
	}
}
