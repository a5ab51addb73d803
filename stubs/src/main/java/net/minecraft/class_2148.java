// Stand-in for Minecraft's UsedTotemCriterion (yarn name): triggering it does nothing here (no advancements).
package net.minecraft;

public class class_2148 {
    public void method_9165(class_3222 player, class_1799 stack) { }
}
