/*
 * Declares the Totem of Immunity item type and its client tooltip. The class keeps no state, and
 * its tooltip is fixed text rather than anything computed from the item.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Immunity - Removes all negative status effects on pop
 */
public class TotemOfImmunityItem extends class_1792 {
    
    public TotemOfImmunityItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfImmunity(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfImmunityItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // The lambda ignores context and type, so the text is the same in every tooltip context.
        // Stacks of other items pass through unchanged.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfImmunity(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Immunity")
                    .method_27695(class_124.field_1076, class_124.field_1067));
            lines.add(class_2561.method_43470("Removes all negative effects")
                    .method_27692(class_124.field_1080));
        });
    }
}
