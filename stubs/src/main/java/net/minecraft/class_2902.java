// Stand-in for Minecraft's Heightmap (yarn name): only its Type enum.
package net.minecraft;

public class class_2902 {
    public enum class_2903 { field_13197 } // MOTION_BLOCKING
}
