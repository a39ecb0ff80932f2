// Stand-in of the host game.
package net.minecraft.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart root();

    /** Applying keyframes to the parts is rendering, which the stand-in does not do. */
    protected void animate(AnimationState state, AnimationDefinition definition, float ageInTicks) { }
}
