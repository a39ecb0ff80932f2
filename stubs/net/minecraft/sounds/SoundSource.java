// Stand-in of the host game.
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT, BLOCKS
}
