/*
 * Builds and registers the creative tab that lists the vanilla totem followed by the mod's fifteen
 * totems. The registration sits in the static initializer of MORE_TOTEM_GROUP, so it runs the
 * first time the class loads. registerItemGroups exists to trigger that load from the mod
 * initializer and otherwise only logs.
 */
package com.example.moretotem.item;

import com.example.moretotem.MoreTotem;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    
    /**
     * The tab is registered under moretotem:more_totem_group, and its icon uses the same item
     * constant as the first entry. The entries lambda runs when the tab's contents are built, not
     * here, and the order of its calls fixes the order in which the items appear: sixteen entries
     * in all.
     */
    public static final class_1761 MORE_TOTEM_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(MoreTotem.MOD_ID, "more_totem_group"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(class_1802.field_8288))
                    .method_47321(class_2561.method_43471("itemgroup.moretotem.more_totem_group"))
                    .method_47317((displayContext, entries) -> {
                        // Vanilla Totem
                        entries.method_45421(class_1802.field_8288);
                        
                        // Our custom totems
                        entries.method_45421(ModItems.TOTEM_OF_TRIPLE_LIFE);
                        entries.method_45421(ModItems.TOTEM_OF_QUINTUPLE_LIFE);
                        entries.method_45421(ModItems.TOTEM_OF_FIRE);
                        entries.method_45421(ModItems.TOTEM_OF_RESISTANCE);
                        entries.method_45421(ModItems.TOTEM_OF_REGEN);
                        entries.method_45421(ModItems.TOTEM_OF_BREATHING);
                        entries.method_45421(ModItems.TOTEM_OF_EXPLOSION);
                        entries.method_45421(ModItems.TOTEM_OF_THUNDER);
                        entries.method_45421(ModItems.TOTEM_OF_SHOCKWAVE);
                        entries.method_45421(ModItems.TOTEM_OF_HOMECOMING);
                        entries.method_45421(ModItems.TOTEM_OF_VOID);
                        entries.method_45421(ModItems.TOTEM_OF_KEEP);
                        entries.method_45421(ModItems.TOTEM_OF_FREEZE);
                        entries.method_45421(ModItems.TOTEM_OF_IMMUNITY);
                        entries.method_45421(ModItems.TOTEM_OF_ENDER);
                    })
                    .method_47324()
    );
    
    /**
     * Calling this forces class initialization, which registers the tab before the method body
     * runs. The two log lines are fixed text.
     */
    public static void registerItemGroups() {
        MoreTotem.LOGGER.info("Registering Item Groups for " + MoreTotem.MOD_ID);
        MoreTotem.LOGGER.info("✓ Registered More Totem Group (icon: Totem of Triple Life)");
    }
}
