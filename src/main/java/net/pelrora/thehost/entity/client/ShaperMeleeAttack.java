/*
 * Melee goal for ShaperTerrainFormerEntity. On each hit it also sets the entity's synced attacking
 * flag, so clients can start the attack animation, and it clears the flag when the goal stops.
 */
package net.pelrora.thehost.entity.client;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.pelrora.thehost.entity.custom.ShaperTerrainFormerEntity;

public class ShaperMeleeAttack extends MeleeAttackGoal {
    /**
     * Held as the concrete type because setAttacking exists only on ShaperTerrainFormerEntity.
     */
    private final ShaperTerrainFormerEntity mob;
    public ShaperMeleeAttack(ShaperTerrainFormerEntity pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.mob = pMob;
    }


    /**
     * The cooldown is reset before the hit so the next strike waits a full interval; the flag is
     * raised just before damage is dealt.
     */
    protected void checkAndPerformAttack(LivingEntity pEnemy) {
        if (this.canPerformAttack(pEnemy) && this.isTimeToAttack()) {
            this.resetAttackCooldown();
            mob.setAttacking(true);
            this.mob.doHurtTarget(pEnemy);
        }
    }
    public void stop() {
        super.stop();
        // Clears the flag after super.stop() so the animation ends when the goal stops, for
        // example on losing the target.
        mob.setAttacking(false);
    }
}
