package me.zircon.zirconessentials.events;

import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener{

	SettingsManager settings = SettingsManager.getInstance();
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		// Death messages are always suppressed. With KeepEXPOnDeath, the player keeps his level
		// and experience, and none drops.
		e.setDeathMessage(null);
		if(settings.getConfig().getBoolean("KeepEXPOnDeath") == true) {
			e.setKeepLevel(true);
			e.setDroppedExp(0);
		}
		if(settings.getConfig().getBoolean("KeepInventoryOnDeath") == true) {
			e.setKeepInventory(true);
		}
	}

}
