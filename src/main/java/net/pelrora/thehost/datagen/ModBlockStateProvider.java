/*
 * Generates block-state and model data under the "thehost" namespace. The data generator calls
 * registerStatesAndModels, which sends CORRUPTED_BLOCK through blockWithItems. That helper writes
 * a cube model with one texture on all six faces, plus a matching item model.
 */
package net.pelrora.thehost.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.pelrora.thehost.block.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper){
        super(output, "thehost", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels(){
        blockWithItems(ModBlocks.CORRUPTED_BLOCK);
    }

    private void blockWithItems(RegistryObject<Block> blockRegistryObject){
        // get() resolves the registered block, so this only works once block registration has run.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
