// Stand-in of the host game.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(T target) { return new PacketTarget((ServerPlayer) target); }

    public record PacketTarget(ServerPlayer player) {}
}
