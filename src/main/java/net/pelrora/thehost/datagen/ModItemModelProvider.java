/*
 * Generates item model data under the "thehost" namespace. The data generator calls
 * registerModels, which gives the disc item a basic flat model whose texture path is taken from
 * the item's registry name.
 */
package net.pelrora.thehost.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.pelrora.thehost.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider{

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "thehost", existingFileHelper);
    }

    @Override
    protected void registerModels(){
        this.basicItem(ModItems.DISC_15092014_DISC.get());
    }
}
