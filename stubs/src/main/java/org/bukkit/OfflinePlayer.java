// Stand-in for the Bukkit API: what the server keeps of a player, online or not: op, permissions,
// ban and whitelist.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OfflinePlayer {
	String name;
	private final UUID uuid;
	private final Map<String, Boolean> permissions = new HashMap<>();
	private boolean op, banned, whitelisted;

	public OfflinePlayer(String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name.toLowerCase()).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Set where a value is set for the node, else whether the player is op. */
	public boolean hasPermission(String node) {
		Boolean value = permissions.get(node);
		return value != null ? value : op;
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public boolean isBanned() {
		return banned;
	}

	public void setBanned(boolean banned) {
		this.banned = banned;
	}

	public boolean isWhitelisted() {
		return whitelisted;
	}

	public void setWhitelisted(boolean value) {
		whitelisted = value;
	}
}
