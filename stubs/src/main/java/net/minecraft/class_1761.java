// Stand-in for Minecraft's ItemGroup (yarn name): a creative tab whose entries collector runs when its stacks
// are asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final class_7914 entryCollector;
    class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.entryCollector = builder.entryCollector;
    }
    public class_2561 method_7737() { return displayName; }
    /** The tab's stacks: runs the entries collector (with permissions) each time. */
    public List<class_1799> method_47313() {
        // The game caches these stacks when entries are updated; this stub reruns the collector on
        // each call, always with permissions.
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(new class_8128(true), stacks::add);
        return stacks;
    }
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private class_7914 entryCollector = (context, entries) -> { };
        /**
         * The icon supplier is ignored.
         */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { return this; }
        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }
    @FunctionalInterface
    public interface class_7914 { void accept(class_8128 displayContext, class_7704 entries); }
    public record class_8128(boolean hasPermissions) { }
    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }
}
