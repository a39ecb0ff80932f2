// Stand-in of the host game.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.stream.Stream;

/** A baked part with its pose and its children; the stand-in draws no cubes. */
public class ModelPart {
    public float x, y, z;
    private final PartPose initialPose;
    private final Map<String, ModelPart> children;

    public ModelPart(PartPose pose, Map<String, ModelPart> children) {
        this.initialPose = pose;
        this.children = children;
        resetPose();
    }

    public void resetPose() { x = initialPose.x(); y = initialPose.y(); z = initialPose.z(); }

    public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }
}
