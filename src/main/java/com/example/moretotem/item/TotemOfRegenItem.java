/*
 * Declares the Totem of Regen item type. Its only custom behavior here is a client tooltip: one
 * listener on the Fabric tooltip event tests every stack with isTotemOfRegen and adds a blank
 * line, a titled line and one description line, only for matching stacks.
 */
package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Regen - Grants Regeneration II for 1m 30s when popped
 */
public class TotemOfRegenItem extends class_1792 {
    
    public TotemOfRegenItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    public static boolean isTotemOfRegen(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfRegenItem;
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // Every register call adds another listener, and each listener sees every tooltip, so this
        // method is meant to run once.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfRegen(stack)) {
                return;
            }
            
            // The blank line sits between the lines already in the list and the title, which is
            // the layout MoreTotemTest expects.
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Regen")
                    .method_27695(class_124.field_1061, class_124.field_1067));
            lines.add(class_2561.method_43470("Grants Regeneration II for 1m 30s")
                    .method_27692(class_124.field_1080));
        });
    }
}
