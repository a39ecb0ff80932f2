/*
 * Holds the deferred block register for the thehost namespace. Its one block uses default
 * properties and is built only when Forge fires the block registry event, so register must be
 * called on the mod bus during mod construction.
 */
package net.pelrora.thehost.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

        public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thehost");

        /**
         * The block the home infection spreads.
         */
        public static final RegistryObject<Block> CORRUPTED_BLOCK = BLOCKS.register("corrupted_block",
                () -> new Block(BlockBehaviour.Properties.of()));

        public static void register(IEventBus eventBus) {
            BLOCKS.register(eventBus);
        }

}
