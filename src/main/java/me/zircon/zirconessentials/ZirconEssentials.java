/*
 * Loads the shared settings files, then binds each command name to an executor, registers the
 * event listeners and schedules a repeating announcer task. Some executors serve several command
 * names (the MOTD pair, tempban and untempban, and the three teleport-request commands). Some
 * objects are both a command executor and a listener (command logger, AFK, ender chest, invsee).
 * These are kept in locals so that one instance plays both roles and shares its state. The
 * announcer reads the config again on every run, but its interval is fixed when the plugin is
 * enabled.
 */
package me.zircon.zirconessentials;

import me.zircon.zirconessentials.commands.chat.ClearChat;
import me.zircon.zirconessentials.commands.chat.Emote;
import me.zircon.zirconessentials.commands.chat.GetNickname;
import me.zircon.zirconessentials.commands.chat.Ignore;
import me.zircon.zirconessentials.commands.chat.Nickname;
import me.zircon.zirconessentials.commands.chat.RealName;
import me.zircon.zirconessentials.commands.chat.message.Message;
import me.zircon.zirconessentials.commands.chat.message.Reply;
import me.zircon.zirconessentials.commands.general.AnnouncerCommands;
import me.zircon.zirconessentials.commands.general.Break;
import me.zircon.zirconessentials.commands.general.HelpOP;
import me.zircon.zirconessentials.commands.general.List;
import me.zircon.zirconessentials.commands.general.MOTDCommands;
import me.zircon.zirconessentials.commands.general.ReloadConfig;
import me.zircon.zirconessentials.commands.inventory.ClearInventory;
import me.zircon.zirconessentials.commands.inventory.Give;
import me.zircon.zirconessentials.commands.inventory.Item;
import me.zircon.zirconessentials.commands.inventory.Kits;
import me.zircon.zirconessentials.commands.medic.Feed;
import me.zircon.zirconessentials.commands.medic.Heal;
import me.zircon.zirconessentials.commands.moderation.Ban;
import me.zircon.zirconessentials.commands.moderation.Mute;
import me.zircon.zirconessentials.commands.moderation.UnBan;
import me.zircon.zirconessentials.commands.moderation.UnMute;
import me.zircon.zirconessentials.commands.moderation.tempban.PlayerLoginListener;
import me.zircon.zirconessentials.commands.moderation.tempban.TempBan;
import me.zircon.zirconessentials.commands.other.AFK;
import me.zircon.zirconessentials.commands.other.Fly;
import me.zircon.zirconessentials.commands.prank.FakeDeOP;
import me.zircon.zirconessentials.commands.prank.FakeJoin;
import me.zircon.zirconessentials.commands.prank.FakeOP;
import me.zircon.zirconessentials.commands.prank.FakeQuit;
import me.zircon.zirconessentials.commands.staff.EnderChest;
import me.zircon.zirconessentials.commands.staff.InvSee;
import me.zircon.zirconessentials.commands.staff.IsOP;
import me.zircon.zirconessentials.commands.teleport.request.TeleportRequest;
import me.zircon.zirconessentials.commands.teleport.warp.DeleteWarp;
import me.zircon.zirconessentials.commands.teleport.warp.ListWarps;
import me.zircon.zirconessentials.commands.teleport.warp.SetWarp;
import me.zircon.zirconessentials.commands.teleport.warp.Warp;
import me.zircon.zirconessentials.commands.world.Time;
import me.zircon.zirconessentials.commands.world.Weather;
import me.zircon.zirconessentials.events.Chat;
import me.zircon.zirconessentials.events.Death;
import me.zircon.zirconessentials.events.MOTDEvent;
import me.zircon.zirconessentials.events.PlayerEvents;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.miscellaneous.Utils;
import me.zircon.zirconessentials.other.CommandLogger;
import me.zircon.zirconessentials.other.ServerMOTDChanger;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Sets up the files first, which the commands and listeners read, then hands every command to its
 * executor, registers the listeners and starts the announcer.
 */
public class ZirconEssentials extends JavaPlugin {
	
	/**
	 * The same singleton that other classes obtain through getInstance(). Its configurations stay
	 * null until setup below has run.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	
	@Override
	public void onEnable() {
		// Must come before everything else: getConfig() and getData() return null until this loads
		// them, and the announcer interval below reads the config.
		settings.setup(this);
		
		// Chat
		getCommand("clearchat").setExecutor(new ClearChat());
		// Each name must be declared in plugin.yml. Bukkit's getCommand returns null for an
		// undeclared name, and the chained setExecutor would then throw and abort enabling.
		getCommand("emote").setExecutor(new Emote());
		getCommand("getnick").setExecutor(new GetNickname());
		getCommand("ignore").setExecutor(new Ignore());
		getCommand("nick").setExecutor(new Nickname());
		getCommand("realname").setExecutor(new RealName());
		getCommand("message").setExecutor(new Message());
		getCommand("reply").setExecutor(new Reply());
		
		// General
		getCommand("announcer").setExecutor(new AnnouncerCommands());
		getCommand("break").setExecutor(new Break());
		getCommand("helpop").setExecutor(new HelpOP());
		getCommand("list").setExecutor(new List());
		// One instance serves both names. Bukkit passes the invoked Command to onCommand, which is
		// how the two can be told apart.
		MOTDCommands motdCommands = new MOTDCommands();
		getCommand("motdig").setExecutor(motdCommands);
		getCommand("motdserver").setExecutor(motdCommands);
		getCommand("zereload").setExecutor(new ReloadConfig());
		
		// Inventory and medic
		getCommand("clearinventory").setExecutor(new ClearInventory());
		getCommand("give").setExecutor(new Give());
		getCommand("item").setExecutor(new Item());
		getCommand("kit").setExecutor(new Kits());
		getCommand("feed").setExecutor(new Feed());
		getCommand("heal").setExecutor(new Heal());
		
		// Moderation
		getCommand("ban").setExecutor(new Ban());
		getCommand("pardon").setExecutor(new UnBan());
		getCommand("mute").setExecutor(new Mute());
		getCommand("unmute").setExecutor(new UnMute());
		// Shared by the ban and its undo, so both see whatever state the instance keeps.
		TempBan tempBan = new TempBan();
		getCommand("tempban").setExecutor(tempBan);
		getCommand("untempban").setExecutor(tempBan);
		
		// Teleport
		getCommand("setwarp").setExecutor(new SetWarp());
		getCommand("warp").setExecutor(new Warp());
		getCommand("listwarps").setExecutor(new ListWarps());
		getCommand("deletewarp").setExecutor(new DeleteWarp());
		// A single instance answers request, accept and deny, so any pending requests it keeps in
		// its fields are visible to all three commands.
		TeleportRequest teleportRequest = new TeleportRequest();
		getCommand("tprequest").setExecutor(teleportRequest);
		getCommand("tpaccept").setExecutor(teleportRequest);
		getCommand("tpdeny").setExecutor(teleportRequest);
		
		// Prank, world, staff and other
		getCommand("fakeop").setExecutor(new FakeOP());
		getCommand("fakedeop").setExecutor(new FakeDeOP());
		getCommand("fakejoin").setExecutor(new FakeJoin());
		getCommand("fakequit").setExecutor(new FakeQuit());
		getCommand("time").setExecutor(new Time());
		getCommand("weather").setExecutor(new Weather());
		// Kept in a local because the same object is registered as a listener below; a second
		// instance would not share its state.
		EnderChest enderChest = new EnderChest();
		getCommand("enderchest").setExecutor(enderChest);
		InvSee invSee = new InvSee();
		getCommand("invsee").setExecutor(invSee);
		getCommand("isop").setExecutor(new IsOP());
		AFK afk = new AFK();
		getCommand("afk").setExecutor(afk);
		getCommand("fly").setExecutor(new Fly());
		// Registered below as a listener too. The toggle therefore changes what that same listener
		// relays, as OtherTest checks.
		CommandLogger commandLogger = new CommandLogger();
		getCommand("togglecl").setExecutor(commandLogger);
		
		// Listeners
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new MOTDEvent(), this);
		pm.registerEvents(new PlayerEvents(), this);
		pm.registerEvents(commandLogger, this);
		pm.registerEvents(new ServerMOTDChanger(), this);
		pm.registerEvents(new PlayerLoginListener(), this);
		// The AFK listener is the same object as the /afk executor, so moving or chatting can
		// clear the state the command set.
		pm.registerEvents(afk, this);
		pm.registerEvents(enderChest, this);
		pm.registerEvents(invSee, this);
		
		// Announcer: while it runs, broadcasts the next configured message every interval
		long interval = settings.getConfig().getInt("announcer-interval") * 20L;
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Advances only when a message is actually sent. Stopping the announcer therefore
			// pauses the rotation where it was. The counter lives as long as the task and restarts
			// at 0 only on a new enable.
			int next = 0;
			
			@Override
			public void run() {
				// Re-read on each run, so a list changed by /zereload is used at once. The
				// emptiness check below also avoids a modulo by zero.
				java.util.List<String> messages = settings.getConfig().getStringList("announcer-messages");
				if (Utils.checkRunning() && !messages.isEmpty()) {
					// The modulo uses the list's current size, so the index stays in range even if
					// a reload shortened the list. With 3 messages, next values 0, 1, 2, 3 pick
					// items 0, 1, 2, 0.
					String message = messages.get(next++ % messages.size());
					// Colour codes are translated after %message% is substituted, so & codes
					// written inside the messages are coloured too.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Prefix.announcerGood.replace("%message%", message)));
				}
			}
		}, interval, interval);
	}
}
