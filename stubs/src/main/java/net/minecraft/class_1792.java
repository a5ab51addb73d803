// Stand-in for Minecraft's Item (yarn name), as far as More Totem and the host need it.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> registryKey;
    private final String translationKey;
    final int maxDamage;
    public class_1792(class_1793 settings) {
        if (settings.registryKey == null) throw new NullPointerException("Item id not set");
        registryKey = settings.registryKey;
        class_2960 id = registryKey.method_29177();
        translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        maxDamage = settings.maxDamage;
    }
    @Override
    public class_1792 method_8389() { return this; }
    public String method_7876() { return translationKey; }
    @Override
    public String toString() { return registryKey.method_29177().toString(); }
    public static class class_1793 {
        class_5321<class_1792> registryKey;
        int maxDamage;
        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
        /**
         * The max stack size is ignored.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        /**
         * Unlike the game, this does not also set the max stack size to one.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
        /**
         * Fire resistance is ignored.
         */
        public class_1793 method_24359() { return this; }
    }
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() { };
    }
}
