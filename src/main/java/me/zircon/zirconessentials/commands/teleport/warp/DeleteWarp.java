/*
 * Handles the deletewarp command, which removes warps from the data held by SettingsManager under
 * the "warps" path. Checks run in a fixed order: base permission, a first argument, the "*"
 * wildcard, the protected name "main", existence, then the per-warp permission. The first failing
 * check sends a red message and ends the call with false. A wildcard delete empties every warp and
 * writes "main" back at 0, 0, 0 in "world". A single delete removes one subtree. Both save the
 * data before reporting success.
 */
package me.zircon.zirconessentials.commands.teleport.warp;

import me.zircon.zirconessentials.commands.general.ReloadConfig;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DeleteWarp implements CommandExecutor {

    /**
     * Data store obtained from SettingsManager.getInstance(); every read and write in this command
     * goes through its getData() under the "warps" path.
     */
    SettingsManager settings = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Returning false from a branch below makes Bukkit also show the command's usage text from
        // plugin.yml, after the red message sent here.
        if (cmd.getName().equalsIgnoreCase("deletewarp")) {
            if (!sender.hasPermission("zirconessentials.warp.delete")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to delete warps!");
                Bukkit.getServer().getLogger().info(sender.getName() + " attempted to run " + label + " but didn't have enough permissions!");
                return false;
            } else if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <warp>");
                return false;
            } else if (args[0].equalsIgnoreCase("*")) {
                if (!sender.hasPermission("zirconessentials.warp.delete.all")) {
                    sender.sendMessage(ChatColor.RED + "You do not have permission to delete all warps!");
                    Bukkit.getLogger().info(sender.getName() + " attempted to delete all the warps but did not have enough permissions!");
                    return false;
                } else {
                    // Setting the section to null drops every warp at once, so "main" is written
                    // back afterwards and a warp named main exists after a wildcard delete.
                    settings.getData().set("warps", null);
                    settings.getData().set("warps.main.world", "world");
                    settings.getData().set("warps.main.x", 0D);
                    settings.getData().set("warps.main.y", 0D);
                    settings.getData().set("warps.main.z", 0D);
                    settings.saveData();
                    ReloadConfig.reload();
                    sender.sendMessage(ChatColor.GREEN + "All warps have been deleted!");
                    Bukkit.getLogger().info(sender.getName() + " deleted all the warps successfully!");
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("main")) {
                // The name is matched case-insensitively, so "Main" and "MAIN" are refused too;
                // only the wildcard branch above can reset main.
                sender.sendMessage(ChatColor.RED + "The warp \"" + args[0] + "\" cannot be deleted!");
                return false;
            } else if (args[0].indexOf('.') != -1 || settings.getData().getConfigurationSection("warps." + args[0]) == null) {
                sender.sendMessage(ChatColor.RED + "The warp \"" + args[0] + "\" cannot be found!");
                Bukkit.getLogger().info(sender.getName() + " attempted to delete the warp \"" + args[0] + "\" but it doesn't exist!");
                return false;
            } else if (!sender.hasPermission("zirconessentials.warp.delete." + args[0]) && !sender.hasPermission("zirconessentials.warp.delete.*")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to delete the warp \"" + args[0] + "\"!");
                Bukkit.getLogger().info(sender.getName() + " attempted to delete the warp \"" + args[0] + "\" but did not have enough permissions!");
                return false;
            } else {
                // Only the named warp's subtree is cleared. The data is then saved and reloaded
                // through SettingsManager, whereas the wildcard branch calls
                // ReloadConfig.reload().
                settings.getData().set("warps." + args[0], null);
                settings.saveData();
                settings.reloadData();
                sender.sendMessage(ChatColor.GREEN + "The warp \"" + args[0] + "\" has been deleted!");
                return true;
            }
        }
        return false;
    }
}
