// Stand-in for Minecraft's ClientPlayerEntity (yarn name): the player the client plays.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_742 {
    public class_746(class_1937 world, UUID uuid, String name) {
        super(world, name);
        method_5826(uuid);
    }
}
