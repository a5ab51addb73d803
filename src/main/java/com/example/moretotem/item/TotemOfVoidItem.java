/*
 * Declares the Totem of the Void item type. A tooltip listener registered by registerTooltip
 * filters stacks with isTotemOfVoid and adds a blank line, a formatted title and a two-line
 * description for those stacks only. The return to the last ground is carried out elsewhere, and
 * TotemSaveTest and TotemRulesTest check it.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of the Void - Brings the player back from the Void to the last ground they stood on
 */
public class TotemOfVoidItem extends class_1792 {
    
    public TotemOfVoidItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfVoid(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfVoidItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // Each registerTooltip call adds a separate listener that runs for every stack's tooltip.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfVoid(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of the Void")
                    .method_27695(class_124.field_1064, class_124.field_1067));
            // The description is split over two entries, so each one appears as its own tooltip
            // line.
            lines.add(class_2561.method_43470("Brings you back from the Void")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("to the last ground you stood on")
                    .method_27692(class_124.field_1080));
        });
    }
}
