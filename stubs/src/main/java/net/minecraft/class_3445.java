// Stand-in for Minecraft's Stat (yarn name): a stat type and a value; equal when both are.
package net.minecraft;

import java.util.Objects;

public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;
    class_3445(class_3448<T> type, T value) { this.type = type; this.value = value; }
    public T getValue() { return value; }
    @Override
    public boolean equals(Object o) { return o instanceof class_3445<?> s && type == s.type && Objects.equals(value, s.value); }
    @Override
    public int hashCode() { return Objects.hash(type, value); }
    @Override
    public String toString() {
        class_2960 id = type.getRegistry().method_10221(value);
        return type.getName().getString() + ": " + (id != null ? id : value);
    }
}
