package com.example.moretotem.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Totem of Quintuple Life - saves the player from death 5 times, then breaks
 */
public class TotemOfQuintupleLifeItem extends class_1792 {
    
    // Number of times the totem can be used; each use is one point of damage on the stack
    private static final int MAX_USES = 5;
    
    public TotemOfQuintupleLifeItem(class_1792.class_1793 settings) {
        // Passing MAX_USES here is what makes a fresh stack read 5/5; each save then spends one of
        // these.
        super(settings.method_7895(MAX_USES));
    }
    
    public static boolean isTotemOfQuintupleLife(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfQuintupleLifeItem;
    }
    
    public static int getRemainingUses(class_1799 stack) {
        // Total minus spent: a fresh stack gives 5, and after two saves 5 - 2 = 3.
        return stack.method_7936() - stack.method_7919();
    }
    
    /**
     * Spend one use; the totem breaks when its last use is gone
     */
    public static void useCharge(class_1799 stack, class_1657 player) {
        // Damage is raised before the check, so the fifth save sees 5 - 5 = 0 and the stack loses
        // its one item; saves one to four leave 4 down to 1.
        stack.method_7974(stack.method_7919() + 1);
        if (getRemainingUses(stack) <= 0) {
            stack.method_7934(1);
        }
    }
    
    /**
     * Register custom tooltip callback
     */
    public static void registerTooltip() {
        // Each call adds another listener, so call it once or every line appears twice.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!isTotemOfQuintupleLife(stack)) {
                return;
            }
            
            // The tests expect this blank line at index 1, right after the game's own name line,
            // and the title at index 2.
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Totem of Quintuple Life")
                    .method_27695(class_124.field_1076, class_124.field_1067));
            lines.add(class_2561.method_43470("Saves you from death 5 times")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470("Grants Fire Resistance for 40s")
                    .method_27692(class_124.field_1080));
            // Keep this line last; the uses count is read from the final tooltip line.
            lines.add(class_2561.method_43470(getRemainingUses(stack) + "/" + MAX_USES + " uses remaining")
                    .method_27692(class_124.field_1054));
        });
    }
}
