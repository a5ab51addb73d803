/*
 * Declares the Totem of Keep item type, with a stack type test and a client tooltip hook. The hook
 * appends a blank separator, a styled title and a three-line description.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Keep - keeps inventory on death (done once when popped)
 */
public class TotemOfKeepItem extends class_1792 {
    
    public TotemOfKeepItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    /**
     * Checks only the item class, not the count or any data on the stack.
     */
    public static boolean isTotemOfKeep(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfKeepItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfKeep(stack)) {
                return;
            }
            
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Keep")
                    .method_27695(class_124.field_1065, class_124.field_1067));
            // The sentence is split over three entries because each list entry renders as its own
            // tooltip line. All three use the same description formatting.
            lines.add(class_2561.method_43470("When the Totem pop,")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("it activates Keep Inventory for the next death,")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("after that, it returns to normal.")
                    .method_27692(class_124.field_1080));
        });
    }
}
