package com.example.moretotem;

import com.example.moretotem.event.TotemDeathHandler;
import com.example.moretotem.item.ModItemGroups;
import com.example.moretotem.item.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoreTotem implements ModInitializer {
    public static final String MOD_ID = "moretotem";
    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Runs once when Fabric loads the mod. Calling registerModItems and registerItemGroups first
     * loads those classes, and their static fields do the actual registration; the methods
     * themselves only log. Items go first because the group's entry list reads the item fields.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("========================================");
        LOGGER.info("Initializing More Totem Mod");
        LOGGER.info("========================================");

        // Register all custom items
        ModItems.registerModItems();
        LOGGER.info("Registered Items");

        // Register creative item groups
        ModItemGroups.registerItemGroups();
        LOGGER.info("Registered Item Groups");

        // Register totem death handler
        TotemDeathHandler.register();
        LOGGER.info("Registered Totem Death Handler");

        LOGGER.info("========================================");
        LOGGER.info("More Totem Mod Initialized!");
        LOGGER.info("========================================");
    }
}
