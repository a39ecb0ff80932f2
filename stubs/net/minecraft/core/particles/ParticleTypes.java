// Stand-in of the host game.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SQUID_INK = new SimpleParticleType("minecraft:squid_ink");
}
