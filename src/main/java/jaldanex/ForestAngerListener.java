/*
 * Tracks how many logs each player breaks in forest and taiga biomes and punishes heavy cutting.
 * Each log raises a per-player counter held in memory. Once the counter passes a configured
 * threshold, every further log gives Mining Fatigue, wears the held axe and rolls one random
 * punishment: extra axe wear, a storm with a lightning strike, or three hostile spirit husks. At
 * 64 the player is killed and the counter resets. Planting saplings lowers the counter, and the
 * spirits are recognised later by their custom name so their hits can poison players.
 */
package jaldanex;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Husk;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ForestAngerListener implements Listener {

    /**
     * Config is read from here at each event rather than cached, so current values are used every
     * time.
     */
    private final JaldaNex plugin;
    /**
     * Counts logs per player UUID. Entries are only set, never removed, and live in memory only.
     */
    private final HashMap<UUID, Integer> forestAnger = new HashMap<>();
    private final Random random = new Random();

    public ForestAngerListener(JaldaNex plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        
        Biome biome = block.getBiome();
        String biomeName = biome.name();
        // Matching is by substring of the biome name, so variants such as BIRCH_FOREST or
        // SNOWY_TAIGA count. Logs broken in any other biome leave the counter unchanged.
        if (!biomeName.contains("FOREST") && !biomeName.contains("TAIGA")) {
            return;
        }

        // Any material ending in _LOG counts, including stripped logs. The counter is incremented
        // before the checks, so the 64th log itself triggers the kill.
        if (block.getType().name().endsWith("_LOG")) {
            UUID uuid = player.getUniqueId();
            int currentAnger = forestAnger.getOrDefault(uuid, 0) + 1;
            forestAnger.put(uuid, currentAnger);

            // Лимит вырубки
            if (currentAnger >= 64) {
                // The kill check comes before the threshold check, so the 64th log gets no fatigue
                // or revenge roll. The counter then restarts from 0.
                player.setHealth(0); 
                player.getServer().broadcastMessage("§4☠ Игрок " + player.getName() + " был полностью поглощен Гневом Леса за тотальную вырубку (64 лога)!");
                forestAnger.put(uuid, 0);
                return;
            }

            // The comparison below is strict, so with the default of 10 the penalties start at the
            // 11th log.
            int requiredLogs = plugin.getConfig().getInt("settings.required-broken-logs", 10);

            if (currentAnger > requiredLogs) {
                // 60 ticks is 3 seconds. Amplifier 0 is level I, with ambient and particles turned
                // off.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 60, 0, false, false));

                ItemStack tool = player.getInventory().getItemInMainHand();
                // Only items whose meta is Damageable are worn. The edited meta must be written
                // back with setItemMeta for the wear to stick.
                if (tool.getType().name().endsWith("_AXE") && tool.getItemMeta() instanceof Damageable damageable) {
                    damageable.setDamage(damageable.getDamage() + 1);
                    tool.setItemMeta(damageable);
                }

                player.getWorld().spawnParticle(Particle.DAMAGE_INDICATOR, block.getLocation().add(0.5, 0.5, 0.5), 5, 0.2, 0.2, 0.2, 0.1);

                triggerForestRevenge(player, block);
            }
        }
    }

    private void triggerForestRevenge(Player player, Block brokenBlock) {
        FileConfiguration config = plugin.getConfig();
        World world = brokenBlock.getWorld();
        Location blockLocation = brokenBlock.getLocation();
        // The roll of 0–99 is compared against cumulative bands. With the defaults, 0–14 damages
        // the axe, 15–19 brings the storm, 20–29 spawns spirits and 30–99 does nothing, so at most
        // one effect fires per log.
        int chance = random.nextInt(100);

        int axeChance = config.getInt("chances.axe-damage-chance", 15);
        int stormChance = config.getInt("chances.storm-chance", 5);
        int spiritChance = config.getInt("chances.spirit-spawn-chance", 10);

        if (chance < axeChance) {
            ItemStack tool = player.getInventory().getItemInMainHand();
            if (tool.getType().name().endsWith("_AXE") && tool.getItemMeta() instanceof Damageable damageable) {
                damageable.setDamage(damageable.getDamage() + 3);
                tool.setItemMeta(damageable);
                player.sendMessage(config.getString("messages.axe-damaged"));
            }
        } 
        else if (chance < axeChance + stormChance) {
            // A storm is only started when none is running, but the real lightning strike at the
            // player happens either way.
            if (!world.hasStorm()) {
                world.setStorm(true);
                world.setThundering(true);
                // 6000 ticks is 5 minutes.
                world.setWeatherDuration(6000);
                world.setThunderDuration(6000);
                player.sendMessage(config.getString("messages.storm-started"));
            }
            world.strikeLightning(player.getLocation());
            player.sendMessage("§4⚡ Молния карает тебя за уничтожение деревьев!");
        } 
        else if (chance < axeChance + stormChance + spiritChance) {
            player.sendMessage(config.getString("messages.spirit-spawned"));
            world.strikeLightningEffect(blockLocation);

            for (int i = 0; i < 3; i++) {
                // Each spirit lands within ±2 blocks of the player on X and Z.
                double offsetX = (random.nextDouble() - 0.5) * 4;
                double offsetZ = (random.nextDouble() - 0.5) * 4;
                Location spawnLoc = player.getLocation().add(offsetX, 0, offsetZ);
                // The spawn is placed one above the highest block at that column, so spirits
                // appear on the surface.
                spawnLoc.setY(world.getHighestBlockYAt(spawnLoc) + 1);

                Husk spirit = world.spawn(spawnLoc, Husk.class); 
                
                // onEntityDamage matches spirits by this exact name, so any change here must be
                // made there too.
                spirit.setCustomName("§2Древесный Дух");
                spirit.setCustomNameVisible(true);
                // An Integer.MAX_VALUE duration keeps the effect on for good. Amplifier 1 is level
                // II.
                spirit.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false));
                spirit.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false));
            }
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        Player player = event.getPlayer();

        if (block.getType().name().endsWith("_SAPLING")) {
            UUID uuid = player.getUniqueId();
            FileConfiguration config = plugin.getConfig();
            World world = player.getWorld();

            // Players with no entry or zero anger take the reward path, with a 10% chance of an
            // apple.
            if (!forestAnger.containsKey(uuid) || forestAnger.get(uuid) == 0) {
                world.spawnParticle(Particle.VILLAGER_HAPPY, block.getLocation().add(0.5, 0.5, 0.5), 15, 0.3, 0.3, 0.3, 0.1);
                if (random.nextInt(100) < 10) {
                    world.dropItemNaturally(block.getLocation().add(0, 1, 0), new ItemStack(Material.APPLE));
                    player.sendMessage("§a🌿 Природа благодарит тебя за озеленение и дарует плод!");
                }
                return;
            }

            int currentAnger = forestAnger.get(uuid);
            // Each sapling removes 4, clamped at 0. For example, 6 becomes 2 and 3 becomes 0.
            int newAnger = Math.max(0, currentAnger - 4);
            forestAnger.put(uuid, newAnger);

            if (newAnger == 0) {
                world.spawnParticle(Particle.VILLAGER_HAPPY, block.getLocation().add(0.5, 0.5, 0.5), 30, 0.4, 0.4, 0.4, 0.1);
                // The storm is cleared for the whole world, no matter whose cutting started it.
                if (world.hasStorm()) {
                    world.setStorm(false);
                    world.setThundering(false);
                    Location lightningLoc = block.getLocation().clone().add(3, 0, 3);
                    world.strikeLightningEffect(lightningLoc);
                }
                player.sendMessage(config.getString("messages.forest-forgave"));
            } else {
                world.spawnParticle(Particle.VILLAGER_HAPPY, block.getLocation().add(0.5, 0.5, 0.5), 10, 0.2, 0.2, 0.2, 0.1);
                // The 64 shown here is the kill limit from onBlockBreak.
                player.sendMessage(config.getString("messages.forest-calming") + " §7(Текущий гнев: " + newAnger + "/64)");
            }
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Husk spirit) {
            // Calling equals on the constant also handles husks that have no custom name.
            if ("§2Древесный Дух".equals(spirit.getCustomName()) && event.getEntity() instanceof Player player) {
                // 80 ticks is 4 seconds of Poison I.
                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 80, 0));
            }
        }
    }
}
