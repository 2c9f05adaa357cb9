// Bukkit API stand-in: an item's data.
package org.bukkit.inventory.meta;

public class ItemMeta {}
