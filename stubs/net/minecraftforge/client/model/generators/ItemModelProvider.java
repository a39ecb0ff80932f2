// Stand-in of the host game.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider extends ModelProvider {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { super(output, modid, existingFileHelper); }

    protected abstract void registerModels();

    @Override
    protected void registerAll() { registerModels(); }

    /**
     * Returns a plain ModelFile that cannot be chained further, unlike Forge, where basicItem
     * returns an ItemModelBuilder.
     */
    public ModelFile basicItem(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        ResourceLocation model = ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "item/" + key.getPath());
        add("models/item/" + key.getPath() + ".json", model("minecraft:item/generated", "layer0", model));
        return new ModelFile(model);
    }

}
