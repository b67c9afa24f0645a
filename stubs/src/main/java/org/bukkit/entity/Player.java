// Stand-in for the Bukkit API: an online player. An operator holds every permission, any other player none,
// as the server does for permissions that no plugin.yml declares. What the player is sent is printed behind its name.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final PrintStream out;

    public Player(Server server, String name, PrintStream out) {
        this.server = server;
        this.name = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.isOp(name);
    }

    @Override
    public Server getServer() {
        return server;
    }
}
