// Stand-in of the host game.
package net.minecraftforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

/**
 * Calls the supplier at once, while Forge stores it and builds the layer later.
 */
public class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet layers;

        public RegisterLayerDefinitions(EntityModelSet layers) { this.layers = layers; }

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) { layers.put(location, supplier.get()); }
    }
}
