// Bukkit API stand-in: biomes.
package org.bukkit.block;

public enum Biome { FOREST, TAIGA, DARK_FOREST, PLAINS }
