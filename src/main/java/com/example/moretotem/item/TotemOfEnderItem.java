/*
 * Declares the Totem of Ender item type. It overrides nothing, so it behaves as its base class,
 * and its static helpers only identify the item and add its client tooltip text.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Ender - Calms angry Endermen around you on pop
 */
public class TotemOfEnderItem extends class_1792 {
    
    public TotemOfEnderItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfEnder(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfEnderItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // The listener sees every tooltip the client builds. It returns early for any stack that
        // is not a Totem of Ender, leaving those lines untouched.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfEnder(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Ender")
                    .method_27695(class_124.field_1064, class_124.field_1067));
            lines.add(class_2561.method_43470("Calms nearby angry Endermen on pop")
                    .method_27692(class_124.field_1080));
        });
    }
}
