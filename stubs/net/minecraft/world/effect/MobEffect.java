// Stand-in of the host game.
package net.minecraft.world.effect;

public record MobEffect(String id) {
}
