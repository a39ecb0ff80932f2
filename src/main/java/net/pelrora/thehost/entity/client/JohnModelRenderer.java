/*
 * Client renderer for JohnEntity. It builds a JohnModel from the layer baked at
 * JohnModel.LAYER_LOCATION and uses a shadow radius of 0.9. Every instance gets the same fixed
 * texture, whatever its state.
 */
package net.pelrora.thehost.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.pelrora.thehost.entity.custom.JohnEntity;

public class JohnModelRenderer extends MobRenderer<JohnEntity, JohnModel<JohnEntity>> {

    public JohnModelRenderer(EntityRendererProvider.Context pContext){
        super(pContext, new JohnModel<>(pContext.bakeLayer(JohnModel.LAYER_LOCATION)), 0.9f );
    }
    @Override
    public ResourceLocation getTextureLocation(JohnEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("thehost", "textures/entity/john/john.png");
    }
}
