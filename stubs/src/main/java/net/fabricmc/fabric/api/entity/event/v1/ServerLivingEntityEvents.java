// Stand-in for Fabric API's ServerLivingEntityEvents (fabric-entity-events-v1): the events More Totem uses.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = EventFactory.createArrayBacked(AllowDamage.class, cbs -> (e, s, a) -> {
        for (AllowDamage cb : cbs) if (!cb.allowDamage(e, s, a)) return false;
        return true;
    });
    public static final Event<AllowDeath> ALLOW_DEATH = EventFactory.createArrayBacked(AllowDeath.class, cbs -> (e, s, a) -> {
        for (AllowDeath cb : cbs) if (!cb.allowDeath(e, s, a)) return false;
        return true;
    });
    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class, cbs -> (e, s) -> {
        for (AfterDeath cb : cbs) cb.afterDeath(e, s);
    });

    public interface AllowDamage { boolean allowDamage(class_1309 entity, class_1282 source, float amount); }
    public interface AllowDeath { boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount); }
    public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
