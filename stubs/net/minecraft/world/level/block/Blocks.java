// Stand-in of the host game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only five blocks exist here, all with default properties.
 */
public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block OBSIDIAN = register("obsidian");
    public static final Block OAK_SIGN = register("oak_sign");
    public static final Block RED_BED = register("red_bed");

    private static Block register(String id) {
        Block block = new Block(BlockBehaviour.Properties.of());
        ForgeRegistries.BLOCKS.register(ResourceLocation.withDefaultNamespace(id), block);
        return block;
    }
}
