/*
 * Client renderer for ShaperTerrainFormerEntity. It wraps a ShaperTerrainFormerModel baked from
 * its layer location, casts a 0.9-radius shadow, and returns one fixed texture for every instance.
 */
package net.pelrora.thehost.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.pelrora.thehost.entity.custom.ShaperTerrainFormerEntity;

public class ShaperTerrainFormerRenderer extends MobRenderer<ShaperTerrainFormerEntity, ShaperTerrainFormerModel<ShaperTerrainFormerEntity>> {
    public ShaperTerrainFormerRenderer(EntityRendererProvider.Context pContext){
        super(pContext, new ShaperTerrainFormerModel<>(pContext.bakeLayer(ShaperTerrainFormerModel.LAYER_LOCATION)), 0.9f );
    }
    @Override
    public ResourceLocation getTextureLocation(ShaperTerrainFormerEntity pEntity) {
        // The folder and file are named shapedterrainformer, following the registry id rather than
        // the class name.
        return ResourceLocation.fromNamespaceAndPath("thehost", "textures/entity/shapedterrainformer/shapedterrainformer.png");
    }
}
