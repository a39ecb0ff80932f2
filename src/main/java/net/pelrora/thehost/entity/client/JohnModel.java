/*
 * Client-side model for John: one 24-pixel body cube on a 64 by 64 texture under the layer
 * thehost:john#main, posed each frame from two animation states read off the entity. setupAnim
 * clears every part's pose and then applies the three-second memory-giving animation and the
 * one-second looping idle, in that order. Where both move the same part, their offsets add
 * together.
 */
package net.pelrora.thehost.entity.client;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.pelrora.thehost.entity.custom.JohnEntity;

public class JohnModel<T extends JohnEntity> extends HierarchicalModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thehost", "john"), "main");

    /**
     * Blank placeholders: the keyframes are art. The spawn animation lasts the entity's 60 ticks.
     */
    private static final AnimationDefinition GIVE_MEMORY = AnimationDefinition.Builder.withLength(3.0F).build();
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(1.0F).looping().build();

    /**
     * Baked root part; animate looks up the animated parts by name beneath it.
     */
    private final ModelPart root;

    public JohnModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // One body cube the size of the 1.5-block (24 pixel) hitbox, standing on the ground.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-12.0F, -24.0F, -12.0F, 24.0F, 24.0F, 24.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Keyframe offsets are added to the current pose, so without this reset they would pile up
        // from frame to frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Nothing is applied while the state is stopped; the elapsed time comes from ageInTicks.
        this.animate(entity.giveMemoryAnimationState, GIVE_MEMORY, ageInTicks);
        this.animate(entity.idle, IDLE, ageInTicks);
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
