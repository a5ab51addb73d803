// Stand-in for Minecraft's BlockState (yarn name): a block's state (no properties here).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    public class_2680(class_2248 block) { this.block = block; }
    @Override
    public String toString() { return block.toString(); }
}
