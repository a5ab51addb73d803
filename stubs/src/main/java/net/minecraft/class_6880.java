// Stand-in for Minecraft's RegistryEntry (yarn name), with its Reference (a value known by its registry key).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        @Override
        public T comp_349() { return value; }
        @Override
        public String toString() { return key.method_29177().toString(); }
    }
}
