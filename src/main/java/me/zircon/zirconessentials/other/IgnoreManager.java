package me.zircon.zirconessentials.other;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Holds the one map of who ignores whom, shared by /ignore and the chat listener.
 */
public class IgnoreManager {
	
	static IgnoreManager instance = new IgnoreManager();
	
	HashMap<Player, ArrayList<Player>> ignore = new HashMap<Player, ArrayList<Player>>();
	
	public static IgnoreManager getInstance() {
		return instance;
	}
	
	public HashMap<Player, ArrayList<Player>> getIgnore() {
		return ignore;
	}
}
