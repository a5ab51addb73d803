// Stand-in for Minecraft's Registry (yarn name), as far as More Totem and the host need it.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return ((class_2370<V>) registry).add(id, entry); }
    /** The value with this id, or null. */
    T method_63535(class_2960 id);
    /** The id of a registered value, or null. */
    class_2960 method_10221(T value);
    Set<class_2960> method_10235();
}
