// Stand-in for Minecraft's TooltipType (yarn name): basic or advanced tooltips.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837(false, false);
    class_1837 field_41071 = new class_1837(true, false);
    record class_1837(boolean advanced, boolean creative) implements class_1836 {
    }
}
