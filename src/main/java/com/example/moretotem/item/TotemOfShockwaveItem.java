/*
 * Declares the Totem of Shockwave item type. A single tooltip listener, registered through
 * registerTooltip, gets every stack's tooltip and returns early unless isTotemOfShockwave matches.
 * Matching stacks get a blank separator, a formatted title and one line about the knockback
 * radius.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Shockwave - Knocks back nearby mobs (5 block radius) on pop
 */
public class TotemOfShockwaveItem extends class_1792 {
    
    public TotemOfShockwaveItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfShockwave(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfShockwaveItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // The listener runs for every item in the game, so the early return keeps other items'
        // tooltips unchanged.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfShockwave(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Shockwave")
                    .method_27695(class_124.field_1075, class_124.field_1067));
            // The radius in this text is only a description; the range used at pop time is set
            // elsewhere.
            lines.add(class_2561.method_43470("Knocks back nearby mobs (5 block radius)")
                    .method_27692(class_124.field_1080));
        });
    }
}
