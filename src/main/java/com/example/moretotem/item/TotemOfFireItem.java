/*
 * Declares the Totem of Fire item type, identified by isTotemOfFire, along with a client tooltip
 * hook whose listener appends a three-line block to this item's tooltip.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Fire - Grants Fire Resistance for 1m 30s when popped
 */
public class TotemOfFireItem extends class_1792 {
    
    public TotemOfFireItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfFire(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfFireItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // This registers on the Fabric client tooltip event, which fires for every stack shown, so
        // the type check is what keeps this text off other items.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfFire(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Fire")
                    .method_27695(class_124.field_1061, class_124.field_1067));
            lines.add(class_2561.method_43470("Grants Fire Resistance for 1m 30s")
                    .method_27692(class_124.field_1080));
        });
    }
}
