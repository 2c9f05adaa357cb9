// Bukkit API stand-in: materials.
package org.bukkit;

public enum Material { AIR, APPLE, STONE, OAK_LOG, OAK_SAPLING, IRON_AXE }
