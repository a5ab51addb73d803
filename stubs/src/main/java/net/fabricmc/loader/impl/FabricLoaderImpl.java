// Stand-in for Fabric Loader (Knot): reads fabric.mod.json, boots Mixin, runs the entrypoints and starts the game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricLoaderImpl {
    static KnotClassLoader loader;

    public static synchronized ClassLoader boot() {
        if (loader != null) return loader;
        ClassLoader parent = FabricLoaderImpl.class.getClassLoader();
        List<String> configs = new ArrayList<>(), main = new ArrayList<>(), client = new ArrayList<>();
        try {
            for (Enumeration<URL> e = parent.getResources("fabric.mod.json"); e.hasMoreElements(); ) {
                try (InputStreamReader r = new InputStreamReader(e.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = new JsonParser().parse(r).getAsJsonObject();
                    // Each config is kept by name and any environment key is ignored. Fabric
                    // Loader skips configs meant for the other side.
                    names(mod.get("mixins"), "config", configs);
                    JsonObject entry = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
                    names(entry.get("main"), "value", main);
                    names(entry.get("client"), "value", client);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read fabric.mod.json", e);
        }
        MixinBootstrap.init();
        // Always the client side here. Fabric Loader sets it from the running environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String c : configs) Mixins.addConfiguration(c);
        MixinServiceKnot.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        loader = new KnotClassLoader(parent, MixinServiceKnot.transformer);
        run(main, "onInitialize");
        run(client, "onInitializeClient");
        return loader;
    }

    private static void names(JsonElement list, String key, List<String> out) {
        if (list == null) return;
        for (JsonElement e : list.getAsJsonArray())
            out.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString());
    }

    private static void run(List<String> classes, String method) {
        for (String name : classes) {
            try {
                Class<?> cls = Class.forName(name, true, loader);
                // Values must be plain class names with a no-argument constructor; Fabric Loader
                // also accepts Class::member forms.
                cls.getMethod(method).invoke(cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("entrypoint " + name + " failed", e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader cl = boot();
        Thread.currentThread().setContextClassLoader(cl);
        try {
            Class.forName("net.minecraft.client.main.Main", true, cl).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
