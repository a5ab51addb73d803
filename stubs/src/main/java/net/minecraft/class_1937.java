// Stand-in for Minecraft's World (yarn name): a list of entities on flat ground, queries, sounds, explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public static final int GROUND_Y = 64, BOTTOM_Y = -64;
    private final class_5321<class_1937> key;
    private final MinecraftServer server;
    final List<class_1297> entities = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, MinecraftServer server) {
        this.key = key;
        this.server = server;
    }

    public class_5321<class_1937> method_27983() { return key; }
    /**
     * Fixed at false for every world.
     */
    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
    /**
     * Every column has the same top, GROUND_Y, unlike the game, which reads the heightmap.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) { return GROUND_Y; }
    /** Host: the entities in this world, in spawn order. */
    public List<class_1297> getEntities() { return Collections.unmodifiableList(entities); }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        return entities.add(entity);
    }

    public class_1297 method_66347(UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8390(class_1297.class, box, e -> e != except && !e.method_7325());
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
    }

    /** createExplosion: living entities within 2 x power (but the exploder) are hurt less with distance and pushed away. */
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 type) {
        // Unlike the game, no blocks break and no fire is set, each entity counts as fully
        // exposed, knockback resistance is ignored and only living entities are hurt or pushed.
        if (!(this instanceof class_3218 serverWorld)) return;
        double r = power * 2.0;
        class_243 center = new class_243(x, y, z);
        class_1282 source = new class_1282(class_1282.key("explosion"), entity);
        for (class_1309 e : method_8390(class_1309.class, new class_238(x - r, y - r, z - r, x + r, y + r, z + r), o -> o != entity)) {
            double d = e.method_73189().method_1022(center);
            if (d > r) continue;
            double k = 1.0 - d / r;
            e.method_64397(serverWorld, source, (float) ((k * k + k) / 2.0 * 7.0 * r + 1.0));
            if (d > 0) {
                e.method_18799(e.method_18798().method_1019(e.method_73189().method_1020(center).method_1029().method_18805(k, k, k)));
                e.field_6037 = true;
            }
        }
    }

    public enum class_7867 { field_40888, field_40889, field_40890, field_40891 } // NONE, BLOCK, MOB, TNT
}
