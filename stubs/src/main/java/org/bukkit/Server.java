// Bukkit API and Minecraft server stand-in, with a main that plays the server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.potion.*;

public class Server {
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * A live, changeable list that the Player constructor fills, unlike Bukkit's read-only view.
     */
    public List<Player> getOnlinePlayers() { return players; }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * Returns nothing here; Bukkit returns how many received it.
     */
    public void broadcastMessage(String message) { players.forEach(player -> player.sendMessage(message)); }

    // "break MATERIAL BIOME", "place MATERIAL BIOME" or "hit".
    public void act(Player player, String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        if (words[0].equals("hit")) {
            for (Entity entity : player.getWorld().getEntities()) {
                pluginManager.callEvent(new EntityDamageByEntityEvent(entity, player));
            }
        } else {
            Block block = new Block(player.getWorld(), Material.valueOf(words[1]), Biome.valueOf(words[2]));
            pluginManager.callEvent(words[0].equals("break") ? new BlockBreakEvent(block, player) : new BlockPlaceEvent(block, player));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = new World();
        Player player = new Player(server, world, "Steve");
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_AXE));
        JavaPlugin plugin = JavaPlugin.load(server, new File("plugins"));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            server.act(player, input.nextLine());
            System.out.printf("health %s, effects %s, axe damage %d, storm %s, lightning %d, entities %s%n",
                    player.getHealth(), player.getActivePotionEffects().stream().map(PotionEffect::type).toList(),
                    ((Damageable) player.getInventory().getItemInMainHand().getItemMeta()).getDamage(), world.hasStorm(),
                    world.getLightningCount(), world.getEntities().stream().map(Entity::getCustomName).toList());
        }
        plugin.onDisable();
    }
}
