// Stand-in of the host game.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MIN_VALUE;

    /**
     * No elapsed time is kept, unlike the game.
     */
    public void start(int tickCount) { startTick = tickCount; }
    public void stop() { startTick = Long.MIN_VALUE; }
    public boolean isStarted() { return startTick != Long.MIN_VALUE; }
}
