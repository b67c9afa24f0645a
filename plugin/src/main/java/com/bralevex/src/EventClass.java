package com.bralevex.src;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class EventClass implements Listener {
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		// Reads the cached flag from the last load or reload. When it is off, the server's own max
		// player count is shown.
		if (Main.getInstance().Enable) {
			// Show one free slot above the online count, capped at MaxPlayer
			int online = Bukkit.getOnlinePlayers().size() + 1;
			
			// For example, 5 online with MaxPlayer 20 shows 6, and 25 online shows 20.
			if (online < Main.getInstance().MaxPlayer) {
				e.setMaxPlayers(online);
			} else {
				e.setMaxPlayers(Main.getInstance().MaxPlayer);
			}
		}
	}
}
