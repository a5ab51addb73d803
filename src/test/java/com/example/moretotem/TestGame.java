package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part for the tests: a server with its overworld, the client, and players standing on the ground
 * holding items taken from the registry. The mod itself is loaded by the loader before any test runs.
 */
final class TestGame {
    /**
     * This is static so names stay distinct across every TestGame in one run.
     */
    private static int players;

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.method_30002();
    final class_310 client = new class_310();

    static class_1792 item(String path) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60655(MoreTotem.MOD_ID, path));
        assertNotNull(item, path);
        return item;
    }

    /** A new player (a new UUID each time) played by the client, holding the totem in the main hand (or nothing). */
    class_3222 player(String totem) {
        class_3222 player = new class_3222(server, world, "Player" + ++players);
        // The player is centred on block (0, 0) at ground height; later position checks rely on
        // these .5 coordinates.
        player.method_5808(0.5, class_1937.GROUND_Y, 0.5, 0, 0);
        server.method_3760().addPlayer(player);
        if (totem != null) {
            player.method_6122(class_1268.field_5808, new class_1799(item(totem)));
        }
        // The client follows the newest player, so client-side checks see the last one made.
        client.field_1724 = new class_746(world, player.method_5667(), player.method_5477().getString());
        return player;
    }

    <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        T entity = type.method_5883(world, class_3730.field_16461);
        entity.method_5808(x, class_1937.GROUND_Y, z, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    /** A hit through the game's damage, so the mod's handlers see it. */
    boolean hit(class_1309 entity, String damageType, float amount) {
        // The hit goes through the entity's own damage call, so totems and the mod's handlers
        // apply. A false result means the hit was refused.
        return entity.method_64397((class_3218) entity.method_73183(), new class_1282(damageType), amount);
    }

    boolean kill(class_1309 entity) {
        // 1000 is far above a player's health, and a save must still leave the holder at 1.
        return hit(entity, "generic", 1000);
    }

    /** The game respawns the player (alive: as on a return from the End); returns the new player. */
    class_3222 respawn(class_3222 player, boolean alive) {
        // alive=true stands for a return from the End, which must not use up Keep.
        return server.method_3760().method_14556(player, alive, class_1297.class_5529.field_26998);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each pass runs one server tick, and the freeze and thunder timers are counted in
            // these.
            server.method_3748(() -> true);
        }
    }

    static String messages(class_3222 player) {
        // Messages are joined with newlines so tests can compare the whole log exactly.
        return player.getMessages().stream().map(class_2561::getString).collect(Collectors.joining("\n"));
    }

    long count(Class<?> type) {
        return world.getEntities().stream().filter(type::isInstance).count();
    }
}
