// Stand-in for Minecraft's SoundEvents (yarn name): the sounds used here, with their declared types.
package net.minecraft;

public class class_3417 {
    private static final class_5321<class_2378<class_3414>> REGISTRY = class_5321.method_29180(class_2960.method_60656("sound_event"));
    public static final class_3414 field_14843 = of("block.glass.place");
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_6880.class_6883<class_3414> field_15152 = ref("entity.generic.explode");
    public static final class_3414 field_14931 = of("item.totem.use");
    public static final class_6880<class_3414> field_14606 = ref("item.trident.riptide_1");
    /**
     * Unregistered here, unlike Minecraft, which registers every sound event in its sound event
     * registry.
     */
    private static class_3414 of(String id) { return new class_3414(class_2960.method_60656(id)); }
    private static class_6880.class_6883<class_3414> ref(String id) {
        return new class_6880.class_6883<>(class_5321.method_29179(REGISTRY, class_2960.method_60656(id)), of(id));
    }
}
