// Stand-in for Fabric API's ServerLifecycleEvents (fabric-lifecycle-events-v1): SERVER_STOPPING only.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStopping> SERVER_STOPPING = EventFactory.createArrayBacked(ServerStopping.class, cbs -> server -> {
        for (ServerStopping cb : cbs) cb.onServerStopping(server);
    });

    public interface ServerStopping { void onServerStopping(MinecraftServer server); }
}
