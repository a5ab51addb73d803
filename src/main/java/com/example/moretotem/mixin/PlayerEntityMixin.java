/*
 * Cancels class_1657.method_16078 on entry when TotemDeathHandler reports keep-inventory armed for
 * that player's method_5667 value, so that method's body never runs for them.
 */
package com.example.moretotem.mixin;

import com.example.moretotem.event.TotemDeathHandler;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截玩家掉落背包的方法。
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /**
     * 当玩家死亡需要丢弃物品时，如果死亡处理已经武装了 keep-inventory，
     * 直接取消掉落背包的方法。
     */
    @Inject(method = "method_16078", at = @At("HEAD"), cancellable = true)
    private void moretotem$cancelDropInventoryIfKeepArmed(CallbackInfo ci) {
        // The mixin class is not a subtype of class_1657 at compile time, so it casts through
        // Object to reach the target instance.
        class_1657 self = (class_1657) (Object) this;

        // When keep-inventory is not armed, the method proceeds unchanged.
        if (TotemDeathHandler.isKeepInventoryArmed(self.method_5667())) {
            // 取消原版掉落物品代码
            ci.cancel();
        }
    }
}
