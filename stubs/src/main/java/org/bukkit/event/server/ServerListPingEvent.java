// Stand-in for the Bukkit API: one server-list ping, whose player counts listeners may change.
package org.bukkit.event.server;

public class ServerListPingEvent {

    private final int numPlayers;
    private int maxPlayers;

    public ServerListPingEvent(int numPlayers, int maxPlayers) {
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }
}
