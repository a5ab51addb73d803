// Stand-in for Minecraft's EntityType (yarn name): a name, a size and a factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>("Lightning Bolt", 0, 0, class_1538::new);
    public static final class_1299<class_8113.class_8115> field_42460 = new class_1299<>("Block Display", 0, 0, class_8113.class_8115::new);
    public static final class_1299<class_1542> field_6052 = new class_1299<>("Item", 0.25f, 0.25f, class_1542::new);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("Zombie", 0.6f, 1.95f, class_1642::new);
    public static final class_1299<class_1560> field_6091 = new class_1299<>("Enderman", 0.6f, 2.9f, class_1560::new);
    public static final class_1299<class_1657> field_6097 = new class_1299<>("Player", 0.6f, 1.8f, null);
    final String name;
    final float width, height;
    private final class_4049<T> factory;

    public class_1299(String name, float width, float height, class_4049<T> factory) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    /** create(world, reason): a new entity, not yet spawned; null for types that cannot be created. */
    public T method_5883(class_1937 world, class_3730 reason) {
        // No feature-flag check is made here. Minecraft's create also returns null for a type not
        // enabled in the world.
        return factory == null ? null : factory.create(this, world);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
