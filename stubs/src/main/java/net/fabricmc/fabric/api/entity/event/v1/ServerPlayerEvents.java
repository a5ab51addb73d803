// Stand-in for Fabric API's ServerPlayerEvents (fabric-entity-events-v1): COPY_FROM only.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    public static final Event<CopyFrom> COPY_FROM = EventFactory.createArrayBacked(CopyFrom.class, cbs -> (o, n, alive) -> {
        for (CopyFrom cb : cbs) cb.copyFromPlayer(o, n, alive);
    });

    public interface CopyFrom { void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive); }
}
