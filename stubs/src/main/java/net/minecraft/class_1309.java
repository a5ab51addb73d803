// Stand-in for Minecraft's LivingEntity (yarn name): health, hands, status effects, damage and death.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health = 20;
    private boolean dead;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }
    /**
     * Clamped to 0..20 here; Minecraft clamps to the max-health attribute.
     */
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, 20)); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }

    /**
     * Overwrites any effect of the same type and always returns true; Minecraft may refuse an
     * effect and merges with an existing one instead of replacing it.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_5655() && !source.method_49708(class_8111.field_42347) || method_29504()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // The whole amount comes off health, with no armour, resistance or hurt cooldown as in
        // Minecraft.
        method_6033(health - amount);
        if (method_29504() && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount) && !method_6095(source)) {
            method_6078(source);
        }
        return true;
    }

    /** tryUseDeathProtector: the game's own Totem of Undying, held in a hand. */
    private boolean method_6095(class_1282 source) {
        if (source.method_49708(class_8111.field_42347)) return false;
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = method_5998(hand);
            // Only the Totem of Undying item counts here; Minecraft accepts any held stack with
            // the death-protection component.
            if (!stack.method_31574(class_1802.field_8288)) continue;
            class_1799 used = stack.method_7972();
            stack.method_7934(1);
            if (this instanceof class_3222 player) {
                player.method_7259(class_3468.field_15372.method_14956(class_1802.field_8288));
                class_174.field_1204.method_9165(player, used);
            }
            method_6033(1);
            method_6012();
            method_6092(new class_1293(class_1294.field_5924, 900, 1));
            method_6092(new class_1293(class_1294.field_5898, 100, 1));
            method_6092(new class_1293(class_1294.field_5918, 800, 0));
            this.world.method_8421(this, (byte) 35);
            return true;
        }
        return false;
    }

    /** onDeath: dead, drops, then AFTER_DEATH. */
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        dead = true;
        if (world instanceof class_3218 serverWorld) method_16080(serverWorld, source);
        world.method_8421(this, (byte) 3);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    /**
     * Only the inventory hook runs here; Minecraft's drop also rolls loot and drops experience.
     */
    protected void method_16080(class_3218 world, class_1282 source) { method_16078(world); }

    protected void method_16078(class_3218 world) {
    }
}
