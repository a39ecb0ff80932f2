// Stand-in of the host game.
package net.minecraft.world.entity.ai.control;

/** The stand-in runs no mob AI, so nothing turns the head toward the point. */
public class LookControl {
    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
    }
}
