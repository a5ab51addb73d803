// Stand-in for Minecraft's Block (yarn name): an id and a default state.
package net.minecraft;

public class class_2248 {
    private final class_2960 id;
    private final class_2680 defaultState;
    public class_2248(class_2960 id) { this.id = id; this.defaultState = new class_2680(this); }
    public class_2680 method_9564() { return defaultState; }
    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}
