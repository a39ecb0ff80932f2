// Stand-in of the host game.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MIN_VALUE;
    private long accumulatedTime;

    public void start(int tickCount) { startTick = tickCount; accumulatedTime = 0; }
    public void stop() { startTick = Long.MIN_VALUE; }
    public boolean isStarted() { return startTick != Long.MIN_VALUE; }

    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) accumulatedTime = (long) ((ageInTicks - startTick) * 50 * speed);
    }

    public long getAccumulatedTime() { return accumulatedTime; }
}
