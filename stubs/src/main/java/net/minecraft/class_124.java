// Stand-in for Minecraft's Formatting (yarn name): the colours and styles used here.
package net.minecraft;

public enum class_124 {
    // DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, AQUA, RED, LIGHT_PURPLE, YELLOW, BOLD
    field_1062, field_1079, field_1064, field_1065, field_1080, field_1075, field_1061, field_1076, field_1054, field_1067
}
