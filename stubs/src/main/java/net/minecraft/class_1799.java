// Stand-in for Minecraft's ItemStack (yarn name): an item, a count and a damage value.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private class_1799(class_1792 item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this(item.method_8389(), count, 0); }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { method_7939(count + amount); }
    public void method_7934(int amount) { method_7933(-amount); }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = Math.max(0, Math.min(damage, method_7936())); }
    public int method_7936() { return method_7909().maxDamage; }
    public boolean method_7963() { return method_7936() > 0; }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count, damage); }
    public class_2561 method_7964() { return class_2561.method_43471(method_7909().method_7876()); }
    /**
     * Unlike the game, only the name line precedes the tooltip callback: no lore, enchantment,
     * durability or id lines are added, even for advanced tooltips.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }
    @Override
    public String toString() {
        String s = method_7947() + " " + method_7909();
        return method_7963() ? s + " (damage " + damage + "/" + method_7936() + ")" : s;
    }
}
