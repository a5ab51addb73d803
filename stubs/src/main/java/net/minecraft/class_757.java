// Stand-in for Minecraft's GameRenderer (yarn name): only the floating item of the totem animation.
package net.minecraft;

public class class_757 {
    /** The floating item last shown (host reads it). */
    public class_1799 field_4006;

    /**
     * Only stores the item; the game also starts the floating-item animation.
     */
    public void method_3189(class_1799 floatingItem) {
        field_4006 = floatingItem;
    }
}
