// Stand-in for Minecraft's ServerWorld (yarn name): ticks its entities; entity status 35 reaches the client.
package net.minecraft;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(key, server); }

    /** tick: each entity still in the world ticks once. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
    }

    /**
     * sendEntityStatus. Stand-in for the packet and class_634.onEntityStatus: for the player the client plays,
     * status 35 (totem used) syncs the client player's inventory and shows the totem as the floating item.
     */
    @Override
    public void method_8421(class_1297 entity, byte status) {
        class_310 client = class_310.method_1551();
        if (status != 35 || client == null || client.field_1724 == null || !(entity instanceof class_1657 player)
                || !client.field_1724.method_5667().equals(player.method_5667())) return;
        client.field_1724.method_31548().method_7377(player.method_31548());
        client.field_1773.method_3189(new class_1799(class_1802.field_8288));
    }

    /**
     * Spawns and sends nothing; Minecraft returns how many players it sent particles to.
     */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
