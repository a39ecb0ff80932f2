// Stand-in of the host game.
package net.minecraft.core.particles;

public record SimpleParticleType(String id) {
    @Override public String toString() { return id; }
}
