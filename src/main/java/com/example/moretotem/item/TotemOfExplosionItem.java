/*
 * Declares the Totem of Explosion item type and its client tooltip. The class holds no state and
 * adds no behavior beyond a type check that other code can use to spot the item in a stack.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Explosion - Triggers a TNT-like explosion around the player
 */
public class TotemOfExplosionItem extends class_1792 {
    
    public TotemOfExplosionItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfExplosion(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfExplosionItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfExplosion(stack)) {
                return;
            }
            
            // The empty line goes first so the block is set apart from the lines already in the
            // list. The title then gets two formatting constants, and the description gets one.
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Explosion")
                    .method_27695(class_124.field_1079, class_124.field_1067));
            lines.add(class_2561.method_43470("Triggers a TNT-like explosion around you")
                    .method_27692(class_124.field_1080));
        });
    }
}
