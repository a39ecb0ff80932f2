// Stand-in of the host game.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void stop() { }
}
