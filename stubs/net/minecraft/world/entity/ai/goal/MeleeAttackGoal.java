// Stand-in of the host game.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }

    protected void checkAndPerformAttack(LivingEntity target) {
        if (canPerformAttack(target)) {
            resetAttackCooldown();
            mob.doHurtTarget(target);
        }
    }

    protected boolean canPerformAttack(LivingEntity target) {
        return isTimeToAttack() && mob.distanceTo(target) <= mob.getType().getWidth() / 2 + 2;
    }

    /**
     * Nothing here counts this down, so only the first attack passes, while the game's tick lowers
     * it.
     */
    protected void resetAttackCooldown() { ticksUntilNextAttack = 20; }
    protected boolean isTimeToAttack() { return ticksUntilNextAttack <= 0; }
}
