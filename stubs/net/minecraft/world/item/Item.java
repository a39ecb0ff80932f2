// Stand-in of the host game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { this.components = properties.components; }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        /**
         * Stores the bare key, not the game's JukeboxPlayable component.
         */
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { components.put(DataComponents.JUKEBOX_PLAYABLE, song); return this; }
        /**
         * Ignored, while the game sets the stack limit.
         */
        public Properties stacksTo(int max) { return this; }
    }
}
