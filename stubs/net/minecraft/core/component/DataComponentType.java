// Stand-in of the host game.
package net.minecraft.core.component;

public record DataComponentType<T>(String id) {
}
