// Stand-in for Minecraft's StatusEffectInstance (yarn name): effect type, duration and amplifier.
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }
    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    /**
     * Orders by duration, then amplifier; Minecraft's own order also weighs ambient state and
     * effect colour.
     */
    @Override
    public int compareTo(class_1293 o) {
        int c = Integer.compare(duration, o.duration);
        return c != 0 ? c : Integer.compare(amplifier, o.amplifier);
    }
    @Override
    public String toString() { return type + " x" + (amplifier + 1) + ", " + duration + " ticks"; }
}
