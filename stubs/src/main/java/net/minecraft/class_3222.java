// Stand-in for Minecraft's ServerPlayerEntity (yarn name): messages, stats, respawn point, teleports.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987 = new class_3244(this);
    private final List<class_2561> messages = new ArrayList<>();
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private class_5321<class_1937> spawnWorld;
    private class_2338 spawnPos;

    /** Host: an offline player (UUID from the name, as offline servers do), not yet in the world. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        field_13995 = server;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_3218 method_51469() { return (class_3218) world; }
    @Override public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    /** Host: the messages sent to this player. */
    public List<class_2561> getMessages() { return messages; }
    @Override public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
    /** Host: how many times a stat was incremented. */
    public int getStat(class_3445<?> stat) { return stats.getOrDefault(stat, 0); }

    /** Host: the respawn point (a bed or anchor); null pos clears it. */
    public void setSpawnPoint(class_5321<class_1937> world, class_2338 pos) {
        spawnWorld = world;
        spawnPos = pos;
    }

    /** getRespawnTarget: the respawn point, else the overworld spawn with missingRespawnBlock. */
    public class_5454 method_60590(boolean alive, class_5454.class_9823 transition) {
        // No check that the bed or anchor is still there; Minecraft checks the block.
        class_3218 w = spawnPos == null ? null : field_13995.method_3847(spawnWorld);
        if (w != null) {
            return new class_5454(w, new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5),
                    class_243.field_1353, 0, 0, transition);
        }
        class_3218 o = field_13995.method_30002();
        return new class_5454(o, new class_243(0.5, o.method_8624(class_2902.class_2903.field_13197, 0, 0), 0.5), class_243.field_1353, 0, 0, true, transition);
    }

    /** teleportTo: into the target's world (leaving this one) at its position. */
    public class_3222 method_61275(class_5454 target) {
        class_3218 to = target.comp_2820();
        if (to != world) {
            world.entities.remove(this);
            world = to;
            to.method_8649(this);
        }
        class_243 pos = target.comp_2821();
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, target.comp_2823(), target.comp_2824());
        method_18799(target.comp_2822());
        target.postTeleportTransition().onTransition(this);
        return this;
    }

    /** copyFrom: the respawn point and stats carry over (the inventory does not), then COPY_FROM. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // Minecraft also copies the inventory when alive or keepInventory is on; this stub never
        // does.
        spawnWorld = oldPlayer.spawnWorld;
        spawnPos = oldPlayer.spawnPos;
        stats.putAll(oldPlayer.stats);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, this, alive);
    }
}
