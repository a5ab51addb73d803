// Stand-in for Fabric API's ServerTickEvents (fabric-lifecycle-events-v1): END_SERVER_TICK only.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class, cbs -> server -> {
        for (EndTick cb : cbs) cb.onEndTick(server);
    });

    public interface EndTick { void onEndTick(MinecraftServer server); }
}
