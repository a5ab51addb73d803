// Stand-in for Minecraft's Random (yarn name), backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    double method_43058();
    int method_43048(int bound);
    float method_43057();
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); }
    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            public double method_43058() { return random.nextDouble(); }
            public int method_43048(int bound) { return random.nextInt(bound); }
            public float method_43057() { return random.nextFloat(); }
        };
    }
}
