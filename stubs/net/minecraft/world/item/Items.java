// Stand-in of the host game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Only written_book is registered here.
     */
    public static final Item WRITTEN_BOOK = register("written_book");

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(id), item);
        return item;
    }
}
