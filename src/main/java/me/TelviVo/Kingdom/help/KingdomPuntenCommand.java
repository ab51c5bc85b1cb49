/*
 * Builds the chat output for the kingdompunten command: a help screen whose length depends on the
 * sender's rights, and a line showing the player's coin count. Coin values come from the shared
 * PlayerDataFile singleton and the PlayerCoins helpers, so every method here is static and holds
 * no state of its own.
 */
package me.TelviVo.Kingdom.help;

import me.TelviVo.Kingdom.coins.PlayerCoins;
import me.TelviVo.Kingdom.data.PlayerDataFile;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public final class KingdomPuntenCommand implements Listener {
	
	/**
	 * Captured once when the class first loads, so the instance returned at that moment is the one
	 * used afterwards.
	 */
	private static PlayerDataFile store = PlayerDataFile.getInstance();
	
	/*
	 * Sends the help screen; the admin commands are only listed for operators holding kdp.*.
	 */
	public static void sendHelp(Player player) {
		// Both checks must pass; a non-operator holding kdp.* still gets the short player screen.
		if (player.hasPermission("kdp.*") && player.isOp()) {
			player.sendMessage(ChatColor.GRAY + "---- Kingdom Punten (Admin) commands! ----");
			// An empty coloured string acts as a blank spacer line in chat.
			player.sendMessage(ChatColor.RED + "");
			player.sendMessage(ChatColor.RED + "/kingdompunten || Bekijk je KingdomPunten!");
			player.sendMessage(ChatColor.RED + "/kingdompunten add (speler)");
			player.sendMessage(ChatColor.RED + "/kingdompunten set (speler)");
			player.sendMessage(ChatColor.RED + "/kingdompunten remove (speler)");
			player.sendMessage(ChatColor.RED + "/kingdompunten reset (speler)");
			player.sendMessage(ChatColor.RED + "");
			player.sendMessage(ChatColor.GRAY + "---- KingdomPunten made by ExampleDev ----");
		} else {
			player.sendMessage(ChatColor.GRAY + "---- KingdomPunten ----");
			player.sendMessage(ChatColor.RED + "");
			player.sendMessage(ChatColor.RED + "/kingdompunten || Bekijk je KingdomPunten!");
			player.sendMessage(ChatColor.RED + "");
			player.sendMessage(ChatColor.GRAY + "---- KingdomPunten made by ExampleDev ----");
		}
	}
	
	/*
	 * Sends a message showing the player's coins.
	 */
	public static void sendPoints(Player player) {
		// Only a stored value of exactly 1 picks the singular wording, so 0 or 5 coins take the
		// plural branch.
		if (store.getConfig().getInt("playercoins." + player.getUniqueId()) == 1)
			player.sendMessage(PlayerCoins.prefix + ChatColor.WHITE + "Je hebt op dit moment " + ChatColor.DARK_AQUA + PlayerCoins.getCoins(player) + ChatColor.WHITE + " KingdomPunt!");
		else
			player.sendMessage(PlayerCoins.prefix + ChatColor.WHITE + "Je hebt op dit moment " + PlayerCoins.getCoins(player) + ChatColor.WHITE + " KingdomPunten!");

	}
	
}
