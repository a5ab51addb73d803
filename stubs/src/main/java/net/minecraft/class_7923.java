// Stand-in for Minecraft's Registries (yarn name): the item and item group registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>(class_7924.field_41197);
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("item_group")));
    static {
        // The game fills its registries at bootstrap: load the vanilla items so they can be looked up by id.
        try {
            Class.forName("net.minecraft.class_1802", true, class_7923.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
