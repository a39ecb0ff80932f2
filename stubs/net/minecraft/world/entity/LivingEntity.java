// Stand-in of the host game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float yHeadRot, yBodyRot, yHeadRotO, yBodyRotO;
    protected final AttributeSupplier attributes;
    /**
     * Health is a plain field here, while the game keeps it in synched entity data.
     */
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = (float) attributes.getValue(Attributes.MAX_HEALTH);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override public void setYHeadRot(float rot) { yHeadRot = rot; }
    public void setYBodyRot(float rot) { yBodyRot = rot; }
    public float getHealth() { return health; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }

    @Override
    public void setOldPosAndRot() {
        super.setOldPosAndRot();
        yHeadRotO = yHeadRot;
        yBodyRotO = yBodyRot;
    }

    /**
     * Takes no damage source and skips armor and invulnerability time, unlike the game's hurt.
     */
    public boolean hurt(float amount) {
        if (!isAlive()) return false;
        health = Math.max(0, health - amount);
        System.out.println(this + " hurt by " + amount + ", health " + health);
        if (health == 0) die();
        return true;
    }

    @Override
    public void kill() {
        health = 0;
        die();
    }

    protected void die() {
        System.out.println(this + " died");
        // Removes the entity at once, while the game first plays a death animation.
        discard();
    }

    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public boolean addEffect(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        System.out.println(this + " effect " + instance.getEffect().id() + " level " + instance.getAmplifier() + " for " + instance.getDuration() + " ticks");
        return true;
    }

    public boolean removeEffect(MobEffect effect) {
        System.out.println(this + " effect " + effect.id() + " removed");
        return effects.remove(effect) != null;
    }
}
