package com.bralevex.src;

import net.minecraft.server.v1_12_R1.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Commands extends CommandExecute implements Listener, CommandExecutor {
	
	public String cmdp = "slotplus"; //slotplus command name
	
	@Override
   	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       	// Returning false for any other command name lets Bukkit print the usage line. The name
       	// must match a command declared for this plugin.
       	if(cmd.getName().equalsIgnoreCase(cmdp)) {
       		if (sender instanceof Player) { //Player
       			// The argument checks are separate ifs. An unknown word or extra arguments prints
       			// nothing but still returns true, so no usage line is shown.
       			if (args.length == 0) {
                    sender.sendMessage(ChatColor.YELLOW + "=============[SLOTPLUS]=============");
                    sender.sendMessage(ChatColor.YELLOW + "/slotplus reload " + ChatColor.GREEN + "has reload plugin");
                    sender.sendMessage(ChatColor.YELLOW + "/slotplus enable " + ChatColor.GREEN + "has enable plugin");
                    sender.sendMessage(ChatColor.YELLOW + "/slotplus disable " + ChatColor.GREEN + "has disable plugin");
                    sender.sendMessage(ChatColor.YELLOW + "====================================");
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                	Main.getInstance().reload();
                    sender.sendMessage(Main.getInstance().prefix + "§aReload success!");
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("disable")) {
                	// The value must be saved before reload(), because reloadConfig() re-reads the
                	// file and would drop the unsaved change. The cached Enable then picks up the
                	// new value.
                	Main.getInstance().getConfig().set("Enable", false);
                	Main.getInstance().saveConfig();
                	Main.getInstance().reload();
                    sender.sendMessage(Main.getInstance().prefix + "§cPlugin has disable!");
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("enable")) {
                	Main.getInstance().getConfig().set("Enable", true);
                	Main.getInstance().saveConfig();
                	Main.getInstance().reload();
                	sender.sendMessage(Main.getInstance().prefix + "§aPlugin has enable!");
                }
                return true;
       		} else { //Console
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
       	return false;
	}
}
