// Stand-in of the host game.
package net.minecraft.core.component;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.component.WrittenBookContent;

public class DataComponents {
    public static final DataComponentType<WrittenBookContent> WRITTEN_BOOK_CONTENT = new DataComponentType<>("minecraft:written_book_content");
    /** The song that a jukebox plays for this item (the game wraps the key in a JukeboxPlayable). */
    public static final DataComponentType<ResourceKey<JukeboxSong>> JUKEBOX_PLAYABLE = new DataComponentType<>("minecraft:jukebox_playable");
}
