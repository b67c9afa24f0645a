// Stand-in for the Bukkit API: the server console, which holds every permission and prints what it is sent.
package org.bukkit.command;

import java.io.PrintStream;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

    private final Server server;
    private final PrintStream out;

    public ConsoleCommandSender(Server server, PrintStream out) {
        this.server = server;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public Server getServer() {
        return server;
    }
}
