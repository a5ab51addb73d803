// Stand-in for Minecraft's Items (yarn name): the vanilla items used here.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    /**
     * No rarity or death-protection component, unlike the game's totem.
     */
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792.class_1793().method_7889(1));
    private static class_1792 register(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(path));
        return class_2378.method_10230(class_7923.field_41178, key.method_29177(), new class_1792(settings.method_63686(key)));
    }
}
