// Stand-in for Minecraft's MutableText (yarn name): content, formatting and siblings. A translatable key is
// resolved through the game's language: assets/<namespace>/lang/en_us.json on the class path, else the key.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formattings = new ArrayList<>();
    class_5250(String literal, String key) { this.literal = literal; this.key = key; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27692(class_124 formatting) { formattings.add(formatting); return this; }
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }
    /** Host: the formattings applied to this text (not its siblings). */
    public List<class_124> getFormattings() { return Collections.unmodifiableList(formattings); }
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate(key));
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }
    @Override
    public String toString() { return getString(); }
    static String translate(String key) {
        String[] parts = key.split("\\.");
        // Picks the language file by the key's second dot-separated part (item.moretotem.x reads
        // moretotem's), unlike Minecraft, which looks keys up in one merged language.
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        Map<String, String> lang;
        synchronized (LANGUAGES) { lang = LANGUAGES.computeIfAbsent(namespace, class_5250::load); }
        return lang.getOrDefault(key, key);
    }
    private static Map<String, String> load(String namespace) {
        Map<String, String> map = new HashMap<>();
        String path = "assets/" + namespace + "/lang/en_us.json";
        ClassLoader loader = class_5250.class.getClassLoader();
        URL url = loader != null ? loader.getResource(path) : null;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (url == null && context != null) url = context.getResource(path);
        if (url == null) return map;
        try (InputStream in = url.openStream()) {
            JsonElement json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), e.getValue().getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return map;
    }
}
