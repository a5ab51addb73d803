// Stand-in for Minecraft's Blocks (yarn name): the blocks used here.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_2960.method_60656("air"));
    public static final class_2248 field_10295 = new class_2248(class_2960.method_60656("ice"));
}
