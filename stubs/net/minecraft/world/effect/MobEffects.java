// Stand-in of the host game.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect BLINDNESS = new MobEffect("minecraft:blindness");
}
