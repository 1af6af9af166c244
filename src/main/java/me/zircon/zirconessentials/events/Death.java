package me.zircon.zirconessentials.events;

import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener{

	SettingsManager settings = SettingsManager.getInstance();
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		// Death messages are always suppressed. With KeepEXPOnDeath, the experience that would
		// have dropped is set as the player's new total.
		e.setDeathMessage(null);
		if(settings.getConfig().getBoolean("KeepEXPOnDeath") == true) {
			e.setNewExp(e.getDroppedExp());
		}
		if(settings.getConfig().getBoolean("KeepInventoryOnDeath") == true) {
			e.setKeepInventory(true);
		}
	}

}
