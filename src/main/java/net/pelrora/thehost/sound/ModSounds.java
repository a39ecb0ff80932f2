/*
 * Registers the disc sound event in the thehost namespace through a Forge deferred register, which
 * takes effect once register receives the mod event bus.
 */
package net.pelrora.thehost.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
        public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
                DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "thehost");

        public static final RegistryObject<SoundEvent> DISC_15092014 = registerSoundEvent("disc_15092014");

        /**
         * This line builds only a key into the jukebox song registry, not an entry; it shares the
         * path disc_15092014 with the sound event, and the disc item points at it.
         */
        public static final ResourceKey<JukeboxSong> DISC_15092014_KEY =
                ResourceKey.create(Registries.JUKEBOX_SONG,
                        ResourceLocation.fromNamespaceAndPath("thehost", "disc_15092014"));


        /**
         * createVariableRangeEvent gives the sound a hearing range that scales with its volume.
         */
        private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
            return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("thehost", name)));
        }

        public static void register(IEventBus eventBus) {
            SOUND_EVENTS.register(eventBus);
        }

}
