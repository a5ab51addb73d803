// Stand-in for Minecraft's PlayerInventory (yarn name): 36 main slots, the off hand (slot 40), a selected slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFF_HAND_SLOT = 40;
    public final class_1657 field_7546;
    private final class_1799[] slots = new class_1799[41];
    private int selected;

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_67532() { return selected; }
    public class_1799 method_7391() { return slots[selected]; }
    public int method_5439() { return 41; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    /** setStack; slots 36-39 (armour) are not kept. */
    public void method_5447(int slot, class_1799 stack) { if (slot < 36 || slot == OFF_HAND_SLOT) slots[slot] = stack; }

    /** clone(other): the same stacks in the same slots, and the same selected slot. */
    public void method_7377(class_1661 other) {
        System.arraycopy(other.slots, 0, slots, 0, slots.length);
        selected = other.selected;
    }

    /** dropAll: every non-empty slot is emptied into the world as an item entity at the player. */
    public void method_7388() {
        class_1937 world = field_7546.method_73183();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) continue;
            // Spawns at the player's exact position, where Minecraft throws each stack with a
            // random spread.
            world.method_8649(new class_1542(world, field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), slots[i]));
            slots[i] = class_1799.field_8037;
        }
    }
}
