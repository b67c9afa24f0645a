package com.bralevex.src;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;
	private Commands commands = new Commands();
	
	public String prefix = "[SlotPlus] ";
	
	public boolean Enable;
	/**
	 * Cached copies of the config values, read on every ping. Editing the file has no effect until
	 * reload() runs.
	 */
	public int MaxPlayer;

	public void onEnable() {
		
		getCommand(commands.cmdp).setExecutor(commands); //Load this command (CMD)
		// Must be set before getInstance() is called. It is null until onEnable runs.
		plugin = this;
		loadConfig(); //Load config
		
		getServer().getConsoleSender().sendMessage(prefix + "Plugin has enable!"); //When plugin load
		getServer().getPluginManager().registerEvents(new EventClass(), this); //Register event
	}
	
	public void onDisable() {
		
		getServer().getConsoleSender().sendMessage(prefix + "Plugin has disable!"); //When plugin unload
	}
	
	public void loadConfig() {
		
		// Adds any missing keys from the default config, then writes them back to the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		Enable = getConfig().getBoolean("Enable");
		MaxPlayer = getConfig().getInt("MaxPlayer");
	}
	
	public void reload() {
		reloadConfig(); //Reload config
		
		Enable = getConfig().getBoolean("Enable"); //Get Enable
		MaxPlayer = getConfig().getInt("MaxPlayer"); //Get max player
	}
	
	public static Main getInstance() {
		return plugin; //Return this plugin instance
	}
}
