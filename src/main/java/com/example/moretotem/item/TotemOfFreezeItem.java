/*
 * Declares the Totem of Freeze item type. Besides the constructor, it has a stack type test and a
 * tooltip hook that writes the item's description on the client.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Freeze - Freezes nearby mobs (5 block radius) for 10 seconds
 */
public class TotemOfFreezeItem extends class_1792 {
    
    public TotemOfFreezeItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    /**
     * Returns true for stacks whose item is this class or a subclass of it.
     */
    public static boolean isTotemOfFreeze(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfFreezeItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfFreeze(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Freeze")
                    .method_27695(class_124.field_1062, class_124.field_1067));
            // Each list entry renders as one line, so the description is split into two entries
            // with the same formatting. The second entry continues the sentence started by the
            // first.
            lines.add(class_2561.method_43470("Freezes nearby mobs (5 block radius)")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("solid for 10 seconds")
                    .method_27692(class_124.field_1080));
        });
    }
}
