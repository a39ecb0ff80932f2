// Stand-in of the host game.
package net.minecraft.world.level.storage;

public interface WorldData {
    String getLevelName();
}
