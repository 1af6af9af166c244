// Stand-in for the Bukkit API: the colours the plug-in uses; translating and stripping are handed
// to BungeeCord's ChatColor.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), GOLD('6'), GRAY('7'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}

	public static String stripColor(String input) {
		return net.md_5.bungee.api.ChatColor.stripColor(input);
	}
}
