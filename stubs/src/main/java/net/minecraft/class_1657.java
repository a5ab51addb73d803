// Stand-in for Minecraft's PlayerEntity (yarn name): a name, an inventory whose slots are the hands.
package net.minecraft;

public abstract class class_1657 extends class_11890 {
    private final class_1661 inventory = new class_1661(this);
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND_SLOT, stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_7259(class_3445<?> stat) {
    }

    /** dropInventory: the whole inventory falls into the world. */
    @Override
    protected void method_16078(class_3218 world) {
        // Unlike the game, the keepInventory rule is not checked and curse-of-vanishing items are
        // not removed before the inventory drops.
        super.method_16078(world);
        inventory.method_7388();
    }
}
