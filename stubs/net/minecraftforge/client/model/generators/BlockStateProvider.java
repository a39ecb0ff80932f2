// Stand-in of the host game.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider extends ModelProvider {
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) { super(output, modid, exFileHelper); }

    protected abstract void registerStatesAndModels();

    @Override
    protected void registerAll() { registerStatesAndModels(); }

    public ModelFile cubeAll(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        ResourceLocation model = ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "block/" + key.getPath());
        add("models/block/" + key.getPath() + ".json", model("minecraft:block/cube_all", "all", model));
        return new ModelFile(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        String name = ForgeRegistries.BLOCKS.getKey(block).getPath();
        add("blockstates/" + name + ".json", "{\n  \"variants\": {\n    \"\": {\n      \"model\": \"" + model.location() + "\"\n    }\n  }\n}\n");
        add("models/item/" + name + ".json", model(model.location().toString(), null, null));
    }

}
