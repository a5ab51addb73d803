// Stand-in for Minecraft's ParticleTypes (yarn name): the particle types used here.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11205 = new class_2400(false);
    public static final class_2400 field_11236 = new class_2400(true);
    public static final class_2400 field_11221 = new class_2400(true);
    public static final class_2400 field_11203 = new class_2400(false);
    public static final class_2400 field_11204 = new class_2400(false);
    public static final class_2400 field_11207 = new class_2400(false);
    public static final class_2400 field_11227 = new class_2400(true);
    public static final class_2400 field_11220 = new class_2400(false);
    public static final class_2400 field_28013 = new class_2400(false);
}
