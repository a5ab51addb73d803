// Stand-in for Minecraft's DamageType (yarn name): only used as the type of damage type keys.
package net.minecraft;

public final class class_8110 {
    private class_8110() {
    }
}
