// Stand-in for Minecraft's MinecraftClient (yarn name): the client's player and game renderer.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();

    /** Host: the client; becomes the instance. */
    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
}
