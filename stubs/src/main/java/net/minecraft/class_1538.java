// Stand-in for Minecraft's LightningEntity (yarn name): strikes once on its first tick, then goes away.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    /** tick: living entities within 3 blocks take 5 damage of type LIGHTNING_BOLT from this bolt; then it is discarded. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (world instanceof class_3218 serverWorld) {
            double x = method_23317(), y = method_23318(), z = method_23321();
            class_1282 source = new class_1282(class_8111.field_42336, this);
            for (class_1309 e : world.method_8390(class_1309.class, new class_238(x - 3, y - 3, z - 3, x + 3, y + 9, z + 3), class_1309::method_5805)) {
                e.method_64397(serverWorld, source, 5.0f);
            }
        }
        method_31472();
    }
}
