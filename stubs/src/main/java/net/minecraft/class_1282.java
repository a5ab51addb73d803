// Stand-in for Minecraft's DamageSource (yarn name): a damage type key and the direct source.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_8110> type;
    private final class_1297 source;

    public class_1282(class_5321<class_8110> type, class_1297 source) {
        this.type = type;
        this.source = source;
    }

    /** Host: a damage source of the type with this id ("generic", "minecraft:out_of_world", ...), no entity. */
    public class_1282(String typeId) { this(key(typeId), null); }

    /** Host: the damage type key for an id. */
    public static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60654(id));
    }

    public boolean method_49708(class_5321<class_8110> key) { return type.equals(key); }
    public class_1297 method_5526() { return source; }

    @Override
    public String toString() { return "DamageSource (" + type.method_29177() + ")"; }
}
