// Stand-in for Minecraft's MobEntity (yarn name): the AI flag and the target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean aiDisabled;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public boolean method_5987() { return aiDisabled; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
}
