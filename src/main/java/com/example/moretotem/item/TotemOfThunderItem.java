/*
 * Declares the Totem of Thunder item type. Its one behavior is a tooltip listener: stacks that
 * pass isTotemOfThunder get a blank line, a formatted title and a three-line description of the
 * lightning effect. The description matches what TotemRulesTest checks, including the case with no
 * nearby mob and the short lightning immunity.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Thunder - Strikes lightning on nearby mobs (10 block radius) on pop
 */
public class TotemOfThunderItem extends class_1792 {
    
    public TotemOfThunderItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfThunder(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfThunderItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // registerTooltip adds a new listener on every call, so it is called once during client
        // start.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfThunder(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Thunder")
                    .method_27695(class_124.field_1054, class_124.field_1067));
            // This one sentence is split across three list entries, so the trailing comma and
            // semicolon belong to the text.
            lines.add(class_2561.method_43470("Strikes lightning on nearby mobs (10 block radius),")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("or around you when none are near;")
                    .method_27692(class_124.field_1080));
            // TotemRulesTest measures "briefly" as 10 ticks.
            lines.add(class_2561.method_43470("you are briefly immune to lightning")
                    .method_27692(class_124.field_1080));
        });
    }
}
