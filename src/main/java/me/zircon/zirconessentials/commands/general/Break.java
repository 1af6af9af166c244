/*
 * Handles /break for in-game players, breaking the first solid block the player is looking at.
 * Console senders are turned away before the command name is checked. Players then need the break
 * permission and must give no arguments. The look-up walks the player's line of sight up to 10
 * blocks, and the local broken flag records whether anything was hit, so the player gets an error
 * if the range held only air.
 */
package me.zircon.zirconessentials.commands.general;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Break implements CommandExecutor
{
	//Prefix stuff
	String goodPrefix = Prefix.breakGood;
	String badPrefix = Prefix.breakBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//Not a player
		if (!(sender instanceof Player))
		{
			MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Only ingame players can use /" + label + "!"));
			return false;
		}
		
		//They are a player
		else
		{
			//Setup variables
			Player p = (Player) sender;
			boolean broken = false;
			
			//Core part of everything
			if (cmd.getName().equalsIgnoreCase("break"))
			{
				//Player is missing permissions to use /break
				if (!p.hasPermission("zirconessentials.break"))
				{
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command"));
					
					return false;
				}
				
				//Player made a syntax error
				else
				{
					if (args.length > 0)
					{
						MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label));
						
						return false;
					}
					//Complete command
					else
					{
						// With a null transparent set, Bukkit treats only air as see-through, so
						// the walk stops at the first solid block within 10 blocks.
						for (Block block : p.getLineOfSight(null, 10))
						{
							//Break the block
							if (!block.getType().equals(Material.AIR))
							{
								// breakNaturally drops the block's items as if it were mined; the
								// loop then exits, so at most one block is broken per use.
								block.breakNaturally();
								broken = true;
								
								break;
							}
						}
						
						// Still false only when every block in range was air, such as when looking
						// at the sky.
						if (!broken)
						{
							MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Unable to break the block!"));
							
							return false;
						}
						
						return true;
					}
				}
			}
		}
		
		//Command execution failure
		return false;
	}
}
