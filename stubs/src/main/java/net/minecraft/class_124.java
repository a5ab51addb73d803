// Stand-in for Minecraft's Formatting (yarn name): the colours and styles used here.
package net.minecraft;

public enum class_124 {
    field_1062("dark_aqua", '3'),
    field_1079("dark_red", '4'),
    field_1064("dark_purple", '5'),
    field_1065("gold", '6'),
    field_1080("gray", '7'),
    field_1075("aqua", 'b'),
    field_1061("red", 'c'),
    field_1076("light_purple", 'd'),
    field_1054("yellow", 'e'),
    field_1067("bold", 'l');
    private final String name;
    private final char code;
    class_124(String name, char code) { this.name = name; this.code = code; }
    @Override
    public String toString() { return "\u00a7" + code; }
}
