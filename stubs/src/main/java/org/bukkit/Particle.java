// Bukkit API stand-in: particles.
package org.bukkit;

public enum Particle { DAMAGE_INDICATOR, VILLAGER_HAPPY }
