// Stand-in of the host game.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    /** The stand-in has no path finding, so there is no path to stop. */
    public void stop() { }
}
