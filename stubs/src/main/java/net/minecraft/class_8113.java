// Stand-in for Minecraft's DisplayEntity (yarn name) and its BlockDisplayEntity.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) { super(type, world); }

    public static class class_8115 extends class_8113 {
        private class_2680 blockState;

        public class_8115(class_1299<? extends class_8115> type, class_1937 world) { super(type, world); }

        public void method_48883(class_2680 state) { blockState = state; }
        /** Host: the block shown. */
        public class_2680 getBlockState() { return blockState; }
    }
}
