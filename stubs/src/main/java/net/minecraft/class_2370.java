// Stand-in for Minecraft's SimpleRegistry (yarn name): a map-backed registry (no default entry, no freezing).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }
    public <E extends T> E add(class_2960 id, E value) {
        // Only duplicate ids are refused; unlike the game, a value already registered under
        // another id is accepted, and the registry never freezes.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + this);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }
    @Override
    public T method_63535(class_2960 id) { return byId.get(id); }
    @Override
    public class_2960 method_10221(T value) { return ids.get(value); }
    @Override
    public Set<class_2960> method_10235() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
    @Override
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
