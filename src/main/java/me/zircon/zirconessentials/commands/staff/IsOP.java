/*
 * Tells the sender whether the named player is op, green for yes and red for no. After a
 * permission check and exactly one argument, it looks the name up as an offline player, so players
 * who are not online can be checked too.
 */
package me.zircon.zirconessentials.commands.staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class IsOP implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("isop")) {
            if (!sender.hasPermission("zirconessentials.isop")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to check if players are op!");
                return false;
            }
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
                return false;
            }
            // getOfflinePlayer returns an object even for an unknown name, so there is no
            // not-found branch and such a name reports as not op.
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
            if (target.isOp()) {
                sender.sendMessage(ChatColor.GREEN + target.getName() + " is op!");
                return true;
            } else {
                sender.sendMessage(ChatColor.RED + target.getName() + " is not op!");
                return true;
            }
        }
        return false;
    }
}
