/*
 * A mob with no movement goals that lasts a fixed 60 ticks. On its first tick the client starts
 * the give-memory animation. When the countdown ends, the client stops that animation and the
 * server discards the entity. The client loops an idle animation only while give-memory isn't
 * running. Each server tick, the nearest player within 32 blocks is sent a LookAtJohnPacket with
 * this entity's id, and the mob's yaw, head and body are snapped toward the nearest player within
 * 64 blocks.
 */
package net.pelrora.thehost.entity.custom;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.pelrora.thehost.network.LookAtJohnPacket;
import net.pelrora.thehost.network.ModMessages;

public class JohnEntity extends Mob {

    public final AnimationState giveMemoryAnimationState = new AnimationState();
    public final AnimationState idle = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * Client and server each hold their own instance, so each side flips this on its own first
     * tick.
     */
    public boolean playedSpawnAnimation = false;

    /**
     * Counts down once per tick on each side separately; 60 ticks is three seconds at 20 ticks per
     * second.
     */
    private int giveMemoryTicks = 60;

    public JohnEntity(EntityType<? extends Mob> pEntityType, Level pLevel){
        super(pEntityType, pLevel);
    }

    protected void registerGoals(){
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // A Float.MAX_VALUE range lets the goal pick a player at any distance, and a probability
        // of 1.0 makes it try whenever it can start.
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, Float.MAX_VALUE, 1.0f));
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
        // While give-memory plays, the timeout is never decremented and stays 0, so idle starts on
        // the first tick after give-memory stops.
        if (this.giveMemoryAnimationState.isStarted()){
            this.idle.stop();
            return;
        }
        // Restarts idle every 21 ticks: a start sets the timeout to 20, then 20 ticks of
        // decrements bring it back to 0 before the next start.
        if (this.idleAnimationTimeout <= 0){
            this.idleAnimationTimeout = 20;
            this.idle.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    public void tick(){
        super.tick();

        if (!playedSpawnAnimation) {
            playedSpawnAnimation = true;
            // Only the client plays animations; the server just records that the first tick has
            // passed.
            if (level().isClientSide) {
                giveMemoryAnimationState.start(this.tickCount);
            }
        }

        if (giveMemoryTicks > 0) {
            giveMemoryTicks--;
            // The countdown reaches 0 on the 60th tick. The server's discard then removes the
            // entity from clients as well.
            if (giveMemoryTicks == 0) {
                if (level().isClientSide) {
                    giveMemoryAnimationState.stop();
                } else {
                    this.discard(); // rimuove l’entità dal mondo
                }
            }
        }


        if (this.level().isClientSide)
            this.setupAnimationStates();

        if (!level().isClientSide) {
            // Runs every server tick, so a player within 32 blocks gets a packet 20 times a
            // second. The instanceof check also skips the case where no player is found.
            Player nearest = this.level().getNearestPlayer(this, 32.0D);
            if (nearest instanceof ServerPlayer sp) {
                // notifica “guarda John”
                ModMessages.sendToPlayer(new LookAtJohnPacket(this.getId()), sp);
            }
        }


        // John guarda il giocatore più vicino (entro 64 blocchi)
        if (!this.level().isClientSide) {
            // A separate 64-block search, so players between 32 and 64 blocks away are faced but
            // are not sent the packet.
            Player player = this.level().getNearestPlayer(this, 64.0D);
            if (player != null) {
                double dx = player.getX() - this.getX();
                double dz = player.getZ() - this.getZ();
                // atan2 measures the angle from +X, and subtracting 90 turns it into a yaw where 0
                // faces +Z. Example: dx 0, dz 5 gives atan2 = 90°, so yaw is 0, facing the player
                // to the south.
                float yaw = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
                this.setYRot(yaw);
                this.setYHeadRot(yaw);
                this.setYBodyRot(yaw);
                // The previous-tick rotation fields get the same yaw, so this tick records no
                // rotation change between old and new values.
                this.yRotO = yaw;
                this.yHeadRotO = yaw;
                this.yBodyRotO = yaw;
            }
        }
    }
}
