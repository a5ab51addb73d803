/*
 * Creates the mod's fifteen totem items and registers them in the game's item registry under the
 * moretotem namespace. Each public field is a static final whose initializer builds a settings
 * object, attaches a key from createRegistryKey, constructs the matching totem subclass and hands
 * it to registerItem. Java runs these initializers in declaration order the first time the class
 * loads. registerModItems only logs, but calling it from the mod initializer is what triggers that
 * loading, so the items exist before ModItemGroups is initialized. The fields are the references
 * that ModItemGroups uses to name each totem.
 */
package com.example.moretotem.item;

import com.example.moretotem.MoreTotem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Each field repeats its name string twice, once for the registry key and once for the
 * registerItem id. Keep the two equal so the key stored in the settings names the same entry the
 * item is registered under; for TOTEM_OF_FIRE both become moretotem:totem_of_fire. Each field is
 * declared as the base type even though registerItem returns the subclass.
 */
public class ModItems {
    
    // Totem of Triple Life - can be used 3 times
    public static final class_1792 TOTEM_OF_TRIPLE_LIFE = registerItem("totem_of_triple_life",
            new TotemOfTripleLifeItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_triple_life"))
                    .method_7889(1).method_24359()));
    
    // Totem of Quintuple Life - can be used 5 times
    public static final class_1792 TOTEM_OF_QUINTUPLE_LIFE = registerItem("totem_of_quintuple_life",
            new TotemOfQuintupleLifeItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_quintuple_life"))
                    .method_7889(1).method_24359()));
    
    // Totem of Fire - grants Fire Resistance
    public static final class_1792 TOTEM_OF_FIRE = registerItem("totem_of_fire",
            new TotemOfFireItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_fire"))
                    .method_7889(1).method_24359()));
    
    // Totem of Resistance - grants Resistance effect
    public static final class_1792 TOTEM_OF_RESISTANCE = registerItem("totem_of_resistance",
            new TotemOfResistanceItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_resistance"))
                    .method_7889(1).method_24359()));
    
    // Totem of Explosion - triggers TNT-like explosion
    public static final class_1792 TOTEM_OF_EXPLOSION = registerItem("totem_of_explosion",
            new TotemOfExplosionItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_explosion"))
                    .method_7889(1).method_24359()));
    
    // Totem of Thunder - strikes lightning
    public static final class_1792 TOTEM_OF_THUNDER = registerItem("totem_of_thunder",
            new TotemOfThunderItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_thunder"))
                    .method_7889(1).method_24359()));
    
    // Totem of Shockwave - knocks back nearby entities
    public static final class_1792 TOTEM_OF_SHOCKWAVE = registerItem("totem_of_shockwave",
            new TotemOfShockwaveItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_shockwave"))
                    .method_7889(1).method_24359()));
    
        // Totem of Homecoming - teleport to last spawn point
        public static final class_1792 TOTEM_OF_HOMECOMING = registerItem("totem_of_homecoming",
            new TotemOfHomecomingItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_homecoming"))
                .method_7889(1).method_24359()));

            // Totem of the Void - protects from void fall
            public static final class_1792 TOTEM_OF_VOID = registerItem("totem_of_void",
                new TotemOfVoidItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_void"))
                    .method_7889(1).method_24359()));
        
        // Totem of Keep - keeps inventory on death
        public static final class_1792 TOTEM_OF_KEEP = registerItem("totem_of_keep",
            new TotemOfKeepItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_keep"))
                .method_7889(1).method_24359()));
    
    // Totem of Regen - grants Regeneration effect
    public static final class_1792 TOTEM_OF_REGEN = registerItem("totem_of_regen",
            new TotemOfRegenItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_regen"))
                    .method_7889(1).method_24359()));
    
    // Totem of Breathing - grants Water Breathing for 1m 30s
    public static final class_1792 TOTEM_OF_BREATHING = registerItem("totem_of_breathing",
            new TotemOfBreathingItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_breathing"))
                    .method_7889(1).method_24359()));
    
    // Totem of Freeze - freezes nearby mobs (5 block radius, 10s)
    public static final class_1792 TOTEM_OF_FREEZE = registerItem("totem_of_freeze",
            new TotemOfFreezeItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_freeze"))
                    .method_7889(1).method_24359()));
    
    // Totem of Immunity - cures negative effects on totem pop
    public static final class_1792 TOTEM_OF_IMMUNITY = registerItem("totem_of_immunity",
            new TotemOfImmunityItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_immunity"))
                    .method_7889(1).method_24359()));
    
    // Totem of Ender - calms angry endermen around you
    public static final class_1792 TOTEM_OF_ENDER = registerItem("totem_of_ender",
            new TotemOfEnderItem(new class_1792.class_1793().method_63686(ModItems.createRegistryKey("totem_of_ender"))
                    .method_7889(1).method_24359()));
    
    /**
     * Builds a key in the item registry's key space from the mod id and the given path, so
     * "totem_of_keep" yields a key for moretotem:totem_of_keep. It is called while each field's
     * settings are built, before the item object exists, so the key travels to the item's
     * constructor inside the settings.
     */
    private static class_5321<class_1792> createRegistryKey(String itemName) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MoreTotem.MOD_ID, itemName));
    }
    
    /**
     * Registers the item under moretotem:<itemName> and returns what the registry call returns,
     * typed as T so a caller could keep the concrete totem type. The id is built from the same two
     * parts as in createRegistryKey, which is what lets the two strings in each field line up.
     */
    private static <T extends class_1792> T registerItem(String itemName, T item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MoreTotem.MOD_ID, itemName), item);
    }
    
    /**
     * Performs no registration itself. Invoking it initializes the class, so every field above is
     * already registered when its first line runs. If any initializer throws, class initialization
     * fails and none of these messages is printed.
     */
    public static void registerModItems() {
        MoreTotem.LOGGER.info("Registering Mod Items for " + MoreTotem.MOD_ID);
        // These messages are literal descriptions and are not read from the items. They stay the
        // same whatever the item classes do and must be edited by hand when a totem changes.
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Triple Life (3 uses)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Quintuple Life (5 uses)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Fire (Fire Resistance 30s)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Resistance (Resistance 30s)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Explosion (TNT-like explosion)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Thunder (Lightning strikes)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Shockwave (360° knockback)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Homecoming (teleport to last respawn point)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of the Void (Void fall-back teleport)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Keep (one-time Inventory Keep)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Regen (Regeneration 1m 30s)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Breathing (Water Breathing 1m 30s)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Freeze (Freeze nearby mobs 5-block radius, 10s)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Immunity (Cure all negative effects on pop)");
        MoreTotem.LOGGER.info("✓ Successfully registered Totem of Ender (Calms nearby angry Endermen on pop)");
    }
}
