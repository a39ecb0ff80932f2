// Stand-in of the host game.
package net.minecraft.core;

public interface Registry<T> {
}
