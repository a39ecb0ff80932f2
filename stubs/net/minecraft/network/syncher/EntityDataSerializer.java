// Stand-in of the host game.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
