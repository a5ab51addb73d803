// Stand-in for Minecraft's ServerPlayNetworkHandler (yarn name): only the teleport request.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_5808(x, y, z, yaw, pitch);
    }
}
