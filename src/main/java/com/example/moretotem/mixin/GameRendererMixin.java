/*
 * Intercepts the item stack argument of class_757.method_3189 on entry and may replace it with a
 * stack from the client player's hands. Only a stack of class_1802.field_8288 is a candidate for
 * replacement. The main hand is checked before the off hand against the same fixed list of fifteen
 * ModItems entries, and the first match is used. In every other case the original argument passes
 * through unchanged.
 */
package com.example.moretotem.mixin;

import com.example.moretotem.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 重写“图腾动画使用的物品”拿到的 ItemStack。
 *
 * 视觉层动画物品由 GameRenderer 的 method_3189(ItemStack) 传入。
 *
 * 我们改成：传入的是不死图腾时，若主手/副手拿着自定义图腾，则使用它的外观。
 */
@Mixin(class_757.class)
public class GameRendererMixin {

    /**
     * With argsOnly at HEAD, the returned stack replaces the method's parameter before its body
     * runs, so all later code in that method sees the substituted value.
     */
    @ModifyVariable(
            method = "method_3189",
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_1799 replaceTotemPopItem(class_1799 originalStack) {
        // 我们关心的是“图腾弹出动画”那一路传进去的图腾模板
        if (!originalStack.method_31574(class_1802.field_8288)) {
            // Any other item skips the hand lookup and keeps the argument as it came in.
            return originalStack;
        }

        class_310 client = class_310.method_1551();
        // field_1724 can be null, for example when no player exists; returning early avoids
        // dereferencing it below.
        if (client.field_1724 == null) {
            return originalStack;
        }

        class_746 player = client.field_1724;
        // Both hands are read once here, and each check below compares against these two stacks.
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        // 先检查主手，再检查副手
        if (mainHand.method_31574(ModItems.TOTEM_OF_TRIPLE_LIFE)) return mainHand.method_7972();
        // The main hand wins when both hands hold a listed totem. For example, a main-hand
        // TOTEM_OF_KEEP and an off-hand TOTEM_OF_FIRE yield the method_7972 result of the
        // main-hand stack.
        if (mainHand.method_31574(ModItems.TOTEM_OF_QUINTUPLE_LIFE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_FIRE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_RESISTANCE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_REGEN)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_BREATHING)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_FREEZE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_EXPLOSION)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_THUNDER)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_SHOCKWAVE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_HOMECOMING)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_VOID)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_KEEP)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_IMMUNITY)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_ENDER)) return mainHand.method_7972();

        // This point is reached only if the main hand matched none of the fifteen items. For
        // example, a sword in the main hand and TOTEM_OF_VOID in the off hand returns the off-hand
        // stack's method_7972 result.
        if (offHand.method_31574(ModItems.TOTEM_OF_TRIPLE_LIFE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_QUINTUPLE_LIFE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_FIRE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_RESISTANCE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_REGEN)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_BREATHING)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_FREEZE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_EXPLOSION)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_THUNDER)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_SHOCKWAVE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_HOMECOMING)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_VOID)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_KEEP)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_IMMUNITY)) return offHand.method_7972();
        // A new list entry must be added to both the main-hand and off-hand chains, or that hand
        // will never be checked for it.
        if (offHand.method_31574(ModItems.TOTEM_OF_ENDER)) return offHand.method_7972();

        // 都没拿到定制图腾 → 保持原版行为
        return originalStack;
    }
}
