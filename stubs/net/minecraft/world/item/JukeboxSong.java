// Stand-in of the host game.
package net.minecraft.world.item;

/** Jukebox song data is read from data/NAMESPACE/jukebox_song/PATH.json; the stand-in plays no music. */
public class JukeboxSong {
}
