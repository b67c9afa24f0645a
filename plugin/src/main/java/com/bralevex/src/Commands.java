/*
 * Handles the slotplus command for players and for other senders. With no arguments it prints a
 * usage banner. With the single argument reload, enable or disable it rereads the config, or first
 * writes the Enable key and saves it, then rereads. Players need the slotplus.admin permission for
 * each branch, while a non-player sender skips that check and every reply goes to the server
 * console. All work goes through the Main singleton, so Main.getInstance() must already be set
 * when a command arrives.
 */
package com.bralevex.src;

import net.minecraft.server.v1_12_R1.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Commands extends CommandExecute implements Listener, CommandExecutor {

    /**
     * Main.onEnable looks up the command under this name to attach this executor, so it must equal
     * a command the plugin declares; Bukkit's getCommand yields null for an undeclared name.
     */
    public String commandName = "slotplus";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Compared case-insensitively; if this executor is reached for any other command, nothing
        // runs and false is returned at the end.
        if (cmd.getName().equalsIgnoreCase(commandName)) {

            if (sender instanceof Player) {
                // Each branch below tests the argument count itself, so more than one argument,
                // such as reload now, matches none of them and the sender gets no reply.
                if (args.length == 0) {
                    if (sender.hasPermission("slotplus.admin")) {
                        sender.sendMessage(ChatColor.YELLOW + "=============[SLOTPLUS]=============");
                        sender.sendMessage(ChatColor.YELLOW + "/slotplus reload " + ChatColor.GREEN + "has reload plugin");
                        sender.sendMessage(ChatColor.YELLOW + "/slotplus enable " + ChatColor.GREEN + "has enable plugin");
                        sender.sendMessage(ChatColor.YELLOW + "/slotplus disable " + ChatColor.GREEN + "has disable plugin");
                        sender.sendMessage(ChatColor.YELLOW + "====================================");
                    } else {
                        sender.sendMessage(Main.getInstance().prefix + ChatColor.RED + "You don't have permission to use command!");
                    }
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("slotplus.admin")) {
                        Main.getInstance().reload();
                        sender.sendMessage(Main.getInstance().prefix + "§aReload success!");
                    } else {
                        sender.sendMessage(Main.getInstance().prefix + ChatColor.RED + "You don't have permission to use command!");
                    }
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("disable")) {
                    if (sender.hasPermission("slotplus.admin")) {
                        // Order matters: the value is set in memory, saveConfig writes it to disk,
                        // and reload then rereads the file, which refreshes the cached Enable and
                        // MaxPlayer fields; skipping the save would let reloadConfig drop the
                        // change.
                        Main.getInstance().getConfig().set("Enable", false);
                        Main.getInstance().saveConfig();
                        Main.getInstance().reload();
                        sender.sendMessage(Main.getInstance().prefix + "§cPlugin has disable!");
                    } else {
                        sender.sendMessage(Main.getInstance().prefix + ChatColor.RED + "You don't have permission to use command!");
                    }
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("enable")) {
                    if (sender.hasPermission("slotplus.admin")) {
                        Main.getInstance().getConfig().set("Enable", true);
                        Main.getInstance().saveConfig();
                        Main.getInstance().reload();
                        sender.sendMessage(Main.getInstance().prefix + "§aPlugin has enable!");
                    } else {
                        sender.sendMessage(Main.getInstance().prefix + ChatColor.RED + "You don't have permission to use command!");
                    }
                }
                // Returning true for every player call, even an unknown subcommand, keeps Bukkit
                // from printing the command's usage text.
                return true;
            } else {
                // Senders that are not players, such as the console or a command block, get no
                // permission check, and replies go to the console sender rather than back to the
                // sender.
                if (args.length == 0) {
                    sender.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "=============[SLOTPLUS]=============");
                    sender.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "/slotplus reload " + ChatColor.GREEN + "has reload plugin");
                    sender.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "/slotplus enable " + ChatColor.GREEN + "has enable plugin");
                    sender.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "/slotplus disable " + ChatColor.GREEN + "has disable plugin");
                    sender.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "====================================");
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {

                        Main.getInstance().reload();
                        sender.getServer().getConsoleSender().sendMessage(Main.getInstance().prefix + "§aReload success!");

                }
                if (args.length == 1 && args[0].equalsIgnoreCase("disable")) {

                        Main.getInstance().getConfig().set("Enable", false);
                        Main.getInstance().saveConfig();
                        Main.getInstance().reload();
                        sender.getServer().getConsoleSender().sendMessage(Main.getInstance().prefix + "§cPlugin has disable!");

                }
                if (args.length == 1 && args[0].equalsIgnoreCase("enable")) {
                        Main.getInstance().getConfig().set("Enable", true);
                        Main.getInstance().saveConfig();
                        Main.getInstance().reload();
                        sender.getServer().getConsoleSender().sendMessage(Main.getInstance().prefix + "§aPlugin has enable!");
                    }

                return true;
            }

        }
        // Reached only when the command name does not match.
        return false;
    }
}
