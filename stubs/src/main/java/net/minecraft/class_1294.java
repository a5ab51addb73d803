// Stand-in for Minecraft's StatusEffects (yarn name): the effects used here, as registry entries.
package net.minecraft;

public class class_1294 {
    private static final class_5321<class_2378<class_1291>> REGISTRY = class_5321.method_29180(class_2960.method_60656("mob_effect"));
    public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271);
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271);
    public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271);
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);
    public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271);
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272);
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272);
    /**
     * Each entry is a bare reference built here and entered in no registry, unlike Minecraft's
     * effects, which are registered.
     */
    private static class_6880<class_1291> register(String id, class_4081 category) {
        return new class_6880.class_6883<>(class_5321.method_29179(REGISTRY, class_2960.method_60656(id)), new class_1291(category));
    }
}
