// Stand-in for Minecraft's EndermanEntity (yarn name): anger follows the target, as in the game.
package net.minecraft;

import java.util.UUID;

public class class_1560 extends class_1588 implements class_5354 {
    private boolean angry;
    private int angerTime;
    private UUID angryAt;

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) { super(type, world); }

    /**
     * Unlike the game, no attack speed boost is applied here; only the angry flag follows the
     * target.
     */
    @Override
    public void method_5980(class_1309 target) {
        super.method_5980(target);
        angry = target != null;
    }

    public boolean method_7028() { return angry; }
    @Override public int method_29507() { return angerTime; }
    @Override public void method_29514(int angerTime) { this.angerTime = angerTime; }
    @Override public UUID method_29508() { return angryAt; }
    @Override public void method_29513(UUID angryAt) { this.angryAt = angryAt; }
}
