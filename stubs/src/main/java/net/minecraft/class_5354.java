// Stand-in for Minecraft's Angerable (yarn name), as far as More Totem and the host need it.
package net.minecraft;

import java.util.UUID;

public interface class_5354 {
    int method_29507();
    void method_29514(int angerTime);
    UUID method_29508();
    void method_29513(UUID angryAt);
    class_1309 method_5968();
    void method_5980(class_1309 target);
}
