/*
 * Registers, on the mod event bus, the model layers and attributes for two custom entities. Each
 * model class's LAYER_LOCATION is paired with its createBodyLayer definition. Each entity type is
 * paired with the attribute set built from its createAttributes builder.
 */
package net.pelrora.thehost.event;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelrora.thehost.entity.ModEntities;
import net.pelrora.thehost.entity.client.JohnModel;
import net.pelrora.thehost.entity.client.ShaperTerrainFormerModel;
import net.pelrora.thehost.entity.custom.JohnEntity;
import net.pelrora.thehost.entity.custom.ShaperTerrainFormerEntity;

@Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs the location with a method reference, so the layer definition is built when the
        // game asks for it.
        event.registerLayerDefinition(ShaperTerrainFormerModel.LAYER_LOCATION, ShaperTerrainFormerModel::createBodyLayer);
        event.registerLayerDefinition(JohnModel.LAYER_LOCATION, JohnModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The .get() calls resolve the registered entity types, so they work only once those types
        // are registered.
        event.put(ModEntities.SHAPED_TERRAIN_FORMER.get(), ShaperTerrainFormerEntity.createAttributes().build());
        event.put(ModEntities.JOHN.get(), JohnEntity.createAttributes().build());
    }
}
