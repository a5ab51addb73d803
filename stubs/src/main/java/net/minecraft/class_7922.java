// Stand-in for Minecraft's DefaultedRegistry (yarn name): the type of the item registry.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
