/*
 * A hostile pathfinding mob whose attack animation follows a boolean synced from server to client.
 * On the server, ShaperMeleeAttack sets the flag when it lands a hit and clears it when the goal
 * stops. On each client tick, setupAnimationStates loops the idle animation and plays a 10-tick
 * attack window while the flag is true. Goals run by priority: flee players within 4 blocks, then
 * melee, then look at players. The target selector picks the nearest visible player.
 */
package net.pelrora.thehost.entity.custom;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.pelrora.thehost.entity.client.ShaperMeleeAttack;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShaperTerrainFormerEntity extends PathfinderMob {

    public final AnimationState idle = new AnimationState();
    public final AnimationState attack = new AnimationState();
    private int idleAnimationTimeout = 0;

    /**
     * Registered with SynchedEntityData so the server's value reaches tracking clients, where
     * setupAnimationStates reads it.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.defineId(ShaperTerrainFormerEntity.class, EntityDataSerializers.BOOLEAN);

    public int attackAnimationTimeout = 0;

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // Defaults to false, so a newly spawned mob shows no attack animation.
        pBuilder.define(ATTACKING, false);
    }

    public void setAttacking(boolean attacking){
        this.entityData.set(ATTACKING, attacking);
    }

    public boolean isAttacking(){
        return this.entityData.get(ATTACKING);
    }

    public ShaperTerrainFormerEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel){
        super(pEntityType, pLevel);
    }

    protected void registerGoals(){
        // Flees players within 4 blocks, using 1.2 and 1.5 as its walk and sprint speed
        // multipliers.
        this.goalSelector.addGoal(0, new AvoidEntityGoal(this, Player.class, 4.0f, 1.2D, 1.5D));
        // true keeps the chase going while the target is out of sight.
        this.goalSelector.addGoal(1, new ShaperMeleeAttack(this, 1.2D, true));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 16f));
        // true means a player must be in line of sight to be picked as the target.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, Player.class, true));

    }

    public static AttributeSupplier.Builder createAttributes(){
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 1000)
                .add(Attributes.ATTACK_DAMAGE, 10)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 32)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ARMOR, 30)
                .add(Attributes.ARMOR_TOUGHNESS, 20);
    }

    private void setupAnimationStates(){
        if (this.idleAnimationTimeout <= 0){
            this.idleAnimationTimeout = 20;
            this.idle.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
        // Opens a new 10-tick window only when none is running, so a flag that stays true does not
        // restart the animation every tick.
        if (this.isAttacking() && attackAnimationTimeout <= 0){
            this.attackAnimationTimeout = 10;
            this.attack.start(this.tickCount);
        }
        if (this.attackAnimationTimeout > 0){
            this.attackAnimationTimeout--;
        }
        // Example: if the flag is seen at tick T, the timeout is set to 10 and drops to 9 that
        // tick. It reaches 0 on tick T+9, when the flag is cleared and the animation stopped.
        if (!this.isAttacking() || this.attackAnimationTimeout <= 0){
            this.setAttacking(false);
            this.attack.stop();
        }
    }

    @Override
    public void tick(){
        super.tick();

        // Animation states only drive rendering, so they are updated only on the client.
        if (this.level().isClientSide)
            this.setupAnimationStates();
    }
}
