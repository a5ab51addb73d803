// Stand-in for Minecraft's Criteria (yarn name): the criterion used here.
package net.minecraft;

public class class_174 {
    public static final class_2148 field_1204 = new class_2148();
}
