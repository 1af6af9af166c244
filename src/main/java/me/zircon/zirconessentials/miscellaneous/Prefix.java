/*
 * Holds the chat prefixes for the plugin's commands as pairs of fields: a raw template written
 * with & colour codes, then a public copy translated into colour codes when the class is first
 * loaded. Placeholders such as %message%, %sender%, %replyTo% and %player% come through
 * translation unchanged, since only an & followed by a valid code character is replaced. Most
 * pairs follow one pattern: a blue label and ">>", then the text in green for a good result or red
 * for a bad one.
 */
package me.zircon.zirconessentials.miscellaneous;

import org.bukkit.ChatColor;

/**
 * Only static fields; each raw template is declared above the field that translates it, because a
 * static initializer naming a static field declared later by its simple name does not compile.
 */
public class Prefix {
	
	// Message, Reply
	
	static String messageGoodColorToME = "&5[&d%sender% &5-> &dme&5] &f%message%";
	/**
	 * Worked through the translation: "&5[&d%sender% &5-> &dme&5] &f%message%" becomes
	 * "§5[§d%sender% §5-> §dme§5] §f%message%", with dark purple brackets and arrow, light purple
	 * names and white text.
	 */
	public static String messageGoodME = ChatColor.translateAlternateColorCodes('&', messageGoodColorToME);
	
	/**
	 * The mirrored view of a private message, naming the other party through %replyTo% where the
	 * template above has %sender%.
	 */
	static String messageGoodColorToSENDER = "&5[&dme &5-> &d%replyTo%&5] &f%message%";
	public static String messageGoodSENDER = ChatColor.translateAlternateColorCodes('&', messageGoodColorToSENDER);
	
	/**
	 * Error line for private messages: blue label, then the text in red.
	 */
	static String messageBadColor = "&9Message >> &c%message%";
	public static String messageBad = ChatColor.translateAlternateColorCodes('&', messageBadColor);
	
	/**
	 * Same text as messageGoodColorToME; the reply pairs are separate fields, so editing one
	 * leaves the message pair unchanged.
	 */
	static String replyGoodColorToME = "&5[&d%sender% &5-> &dme&5] &f%message%";
	public static String replyGoodME = ChatColor.translateAlternateColorCodes('&', replyGoodColorToME);
	
	static String replyGoodColorToSENDER = "&5[&dme &5-> &d%replyTo%&5] &f%message%";
	public static String replyGoodSENDER = ChatColor.translateAlternateColorCodes('&', replyGoodColorToSENDER);
	
	/**
	 * Matches messageBadColor exactly, so reply errors also carry the Message label.
	 */
	static String replyBadColor = "&9Message >> &c%message%";
	public static String replyBad = ChatColor.translateAlternateColorCodes('&', replyBadColor);
	
	/**
	 * First pair of the label pattern: "&9ClearChat >> &a%message%" becomes "§9ClearChat >>
	 * §a%message%", and the bad twin only swaps &a for &c.
	 */
	static String clearChatGoodColor = "&9ClearChat >> &a%message%";
	public static String clearChatGood = ChatColor.translateAlternateColorCodes('&', clearChatGoodColor);
	
	static String clearChatBadColor = "&9ClearChat >> &c%message%";
	public static String clearChatBad = ChatColor.translateAlternateColorCodes('&', clearChatBadColor);
	
	/**
	 * Unlike the labelled pairs, a good emote uses the bracketed purple style of private messages,
	 * with the text in light purple.
	 */
	static String emoteGoodColor = "&5[&dEmote&5] &d%message%";
	public static String emoteGood = ChatColor.translateAlternateColorCodes('&', emoteGoodColor);
	
	static String emoteBadColor = "&9Emote >> &c%message%";
	public static String emoteBad = ChatColor.translateAlternateColorCodes('&', emoteBadColor);
	
	/**
	 * Label GetNickname; the field names shorten it to getNick.
	 */
	static String getNickGoodColor = "&9GetNickname >> &a%message%";
	public static String getNickGood = ChatColor.translateAlternateColorCodes('&', getNickGoodColor);
	
	static String getNickBadColor = "&9GetNickname >> &c%message%";
	public static String getNickBad = ChatColor.translateAlternateColorCodes('&', getNickBadColor);
	
	static String ignoreGoodColor = "&9Ignore >> &a%message%";
	public static String ignoreGood = ChatColor.translateAlternateColorCodes('&', ignoreGoodColor);
	
	static String ignoreBadColor = "&9Ignore >> &c%message%";
	public static String ignoreBad = ChatColor.translateAlternateColorCodes('&', ignoreBadColor);
	
	static String nicknameGoodColor = "&9Nickname >> &a%message%";
	public static String nicknameGood = ChatColor.translateAlternateColorCodes('&', nicknameGoodColor);
	
	static String nicknameBadColor = "&9Nickname >> &c%message%";
	public static String nicknameBad = ChatColor.translateAlternateColorCodes('&', nicknameBadColor);
	
	/**
	 * Label RealName, in the same green and red pattern.
	 */
	static String realNameGoodColor = "&9RealName >> &a%message%";
	public static String realNameGood = ChatColor.translateAlternateColorCodes('&', realNameGoodColor);
	
	static String realNameBadColor = "&9RealName >> &c%message%";
	public static String realNameBad = ChatColor.translateAlternateColorCodes('&', realNameBadColor);
	
	static String announcerGoodColor = "&9Announcer >> &a%message%";
	public static String announcerGood = ChatColor.translateAlternateColorCodes('&', announcerGoodColor);
	
	static String announcerBadColor = "&9Announcer >> &c%message%";
	public static String announcerBad = ChatColor.translateAlternateColorCodes('&', announcerBadColor);
	
	static String breakGoodColor = "&9Break >> &a%message%";
	public static String breakGood = ChatColor.translateAlternateColorCodes('&', breakGoodColor);
	
	static String breakBadColor = "&9Break >> &c%message%";
	public static String breakBad = ChatColor.translateAlternateColorCodes('&', breakBadColor);
	
	/**
	 * The good HelpOP line shows %player% in red before the colon, and &r resets all formatting so
	 * the message itself appears in default formatting.
	 */
	static String helpOPGoodColor = "&5[&dHelpOP&5] &c%player%: &r%message%";
	public static String helpOPGood = ChatColor.translateAlternateColorCodes('&', helpOPGoodColor);
	
	/**
	 * Its bad twin returns to the blue label style.
	 */
	static String helpOPBadColor = "&9HelpOP >> &c%message%";
	public static String helpOPBad = ChatColor.translateAlternateColorCodes('&', helpOPBadColor);
	
	static String listGoodColor = "&9List >> &a%message%";
	public static String listGood = ChatColor.translateAlternateColorCodes('&', listGoodColor);
	
	static String listBadColor = "&9List >> &c%message%";
	public static String listBad = ChatColor.translateAlternateColorCodes('&', listBadColor);
	
	/**
	 * These field names start with capitals, as do the Reload pair below.
	 */
	static String MOTDGoodColor = "&9MOTD >> &a%message%";
	public static String MOTDGood = ChatColor.translateAlternateColorCodes('&', MOTDGoodColor);
	
	static String MOTDBadColor = "&9MOTD >> &c%message%";
	public static String MOTDBad = ChatColor.translateAlternateColorCodes('&', MOTDBadColor);
	
	static String ReloadGoodColor = "&9Reload >> &a%message%";
	public static String ReloadGood = ChatColor.translateAlternateColorCodes('&', ReloadGoodColor);
	
	static String ReloadBadColor = "&9Reload >> &c%message%";
	public static String ReloadBad = ChatColor.translateAlternateColorCodes('&', ReloadBadColor);
	
	static String clearInventoryGoodColor = "&9ClearInventory >> &a%message%";
	public static String clearInventoryGood = ChatColor.translateAlternateColorCodes('&', clearInventoryGoodColor);
	
	static String clearInventoryBadColor = "&9ClearInventory >> &c%message%";
	public static String clearInventoryBad = ChatColor.translateAlternateColorCodes('&', clearInventoryBadColor);
	
	static String giveGoodColor = "&9Give >> &a%message%";
	public static String giveGood = ChatColor.translateAlternateColorCodes('&', giveGoodColor);
	
	static String giveBadColor = "&9Give >> &c%message%";
	public static String giveBad = ChatColor.translateAlternateColorCodes('&', giveBadColor);
	
	/**
	 * Item and Give pairs differ only in their label word.
	 */
	static String itemGoodColor = "&9Item >> &a%message%";
	public static String itemGood = ChatColor.translateAlternateColorCodes('&', itemGoodColor);
	
	static String itemBadColor = "&9Item >> &c%message%";
	public static String itemBad = ChatColor.translateAlternateColorCodes('&', itemBadColor);
	
	/**
	 * Label reads Kit, singular, while the fields are named kitsGood and kitsBad.
	 */
	static String kitsGoodColor = "&9Kit >> &a%message%";
	public static String kitsGood = ChatColor.translateAlternateColorCodes('&', kitsGoodColor);
	
	static String kitsBadColor = "&9Kit >> &c%message%";
	public static String kitsBad = ChatColor.translateAlternateColorCodes('&', kitsBadColor);
	
	static String feedGoodColor = "&9Feed >> &a%message%";
	public static String feedGood = ChatColor.translateAlternateColorCodes('&', feedGoodColor);
	
	static String feedBadColor = "&9Feed >> &c%message%";
	public static String feedBad = ChatColor.translateAlternateColorCodes('&', feedBadColor);
	
	static String healGoodColor = "&9Heal >> &a%message%";
	public static String healGood = ChatColor.translateAlternateColorCodes('&', healGoodColor);
	
	static String healBadColor = "&9Heal >> &c%message%";
	public static String healBad = ChatColor.translateAlternateColorCodes('&', healBadColor);
	
	/**
	 * Ban, Kick and Mute pairs share the one label pattern, so their output differs only in the
	 * label word.
	 */
	static String banGoodColor = "&9Ban >> &a%message%";
	public static String banGood = ChatColor.translateAlternateColorCodes('&', banGoodColor);
	
	static String banBadColor = "&9Ban >> &c%message%";
	public static String banBad = ChatColor.translateAlternateColorCodes('&', banBadColor);
	
	static String kickGoodColor = "&9Kick >> &a%message%";
	public static String kickGood = ChatColor.translateAlternateColorCodes('&', kickGoodColor);
	
	static String kickBadColor = "&9Kick >> &c%message%";
	public static String kickBad = ChatColor.translateAlternateColorCodes('&', kickBadColor);
	
	static String muteGoodColor = "&9Mute >> &a%message%";
	public static String muteGood = ChatColor.translateAlternateColorCodes('&', muteGoodColor);
	
	static String muteBadColor = "&9Mute >> &c%message%";
	public static String muteBad = ChatColor.translateAlternateColorCodes('&', muteBadColor);
	
	/**
	 * Label TeleportRequest, the last pair; a new pair added here needs its raw template above its
	 * translated field, like the rest.
	 */
	static String tpRequestGoodColor = "&9TeleportRequest >> &a%message%";
	public static String tpRequestGood = ChatColor.translateAlternateColorCodes('&', tpRequestGoodColor);
	
	static String tpRequestBadColor = "&9TeleportRequest >> &c%message%";
	public static String tpRequestBad = ChatColor.translateAlternateColorCodes('&', tpRequestBadColor);
}
