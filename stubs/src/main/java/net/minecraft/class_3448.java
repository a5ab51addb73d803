// Stand-in for Minecraft's StatType (yarn name): one stat per value, created on demand.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_3448<T> {
    private final class_2378<T> registry;
    private final class_2561 name;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();
    public class_3448(class_2378<T> registry, class_2561 name) { this.registry = registry; this.name = name; }
    public class_3445<T> method_14956(T key) { return stats.computeIfAbsent(key, k -> new class_3445<>(this, k)); }
    public class_2378<T> getRegistry() { return registry; }
    public class_2561 getName() { return name; }
}
