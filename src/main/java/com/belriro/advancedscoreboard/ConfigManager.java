/*
 * Holds a snapshot of the plugin's settings, read from disk when constructed and again on each
 * reloadConfig call, with a fallback default for every key except lines. Other classes call the
 * getters on each use, so a reload shows up on their next read.
 */
package com.belriro.advancedscoreboard;

import java.util.List;

import lombok.Getter;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

    @Getter private final AdvancedScoreBoard plugin;

    @Getter private int updateInterval;
    @Getter private List<String> lines;
    @Getter private String title;
    @Getter private boolean animations;
    @Getter private boolean aiEnabled;
    @Getter private int aiUpdateFrequency;


    public ConfigManager(AdvancedScoreBoard plugin) {
        this.plugin = plugin;
        reloadConfig();
    }

    public void reloadConfig() {
        // Discards the cached configuration and re-reads the file before any field is copied from
        // it.
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();

        this.updateInterval = config.getInt("update-interval", 20);
        // A missing key gives an empty list, which leaves the sidebar with no lines.
        this.lines = config.getStringList("lines");
        this.title = config.getString("title", "&aScoreBoard");
        this.animations = config.getBoolean("animations", true);
        this.aiEnabled = config.getBoolean("ai-enabled", true);
        this.aiUpdateFrequency = config.getInt("ai-update-frequency", 300);
    }
}
