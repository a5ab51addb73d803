// Stand-in for Minecraft's Entity (yarn name), as far as More Totem and the host need it.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected final class_1299<?> type;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private final class_5819 random = class_5819.method_43047();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, invulnerable, removed;
    public boolean field_6037;
    public double field_6017;
    public int field_6012;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_73183() { return world; }
    public class_2561 method_5477() { return class_2561.method_43470(type.name); }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_5819 method_59922() { return random; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_73189() { return new class_243(x, y, z); }

    /** setPosition; on the flat ground = on ground. */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Ground contact is set here when y equals the heightmap top at the floored x and z;
        // Minecraft's setPosition leaves the on-ground flag to movement code.
        onGround = y == world.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(x), (int) Math.floor(z));
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        method_5814(x, y, z);
    }

    public void method_24203(double x, double y, double z) { method_5814(x, y, z); }
    public boolean method_24828() { return onGround; }
    public float method_17681() { return type.width; }
    public float method_17682() { return type.height; }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean method_7325() { return false; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }

    public void method_5650(class_5529 reason) {
        removed = true;
        world.entities.remove(this);
    }

    public void method_31472() { method_5650(class_5529.field_26999); }

    public void method_5773() { field_6012++; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public enum class_5529 { field_26998, field_26999, field_27002 } // KILLED, DISCARDED, CHANGED_DIMENSION
}
