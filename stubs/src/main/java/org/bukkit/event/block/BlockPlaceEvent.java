// Bukkit API stand-in: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;

public record BlockPlaceEvent(Block getBlock, Player getPlayer) {}
