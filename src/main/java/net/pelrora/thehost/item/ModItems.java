/*
 * Registers the mod's items under the thehost namespace through a Forge deferred register, which
 * adds them only once register has been given the mod event bus.
 */
package net.pelrora.thehost.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.pelrora.thehost.sound.ModSounds;

public class ModItems {

        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thehost");

        /**
         * A disc that stacks to one and plays the jukebox song named by the key in ModSounds.
         */
        public static final RegistryObject<Item> DISC_15092014_DISC = ITEMS.register("disc_15092014",
                () -> new Item(
                        new Item.Properties()
                                .jukeboxPlayable(ModSounds.DISC_15092014_KEY)
                                .stacksTo(1)));

        public static void register(IEventBus eventbus) {
            ITEMS.register(eventbus);
        }

}
