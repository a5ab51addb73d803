// Stand-in for Minecraft's SoundEvent (yarn name).
package net.minecraft;

public record class_3414(class_2960 id) {
}
