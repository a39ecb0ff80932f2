/*
 * Builds the thehost:main channel at protocol version 1 and registers the two clientbound messages
 * with their static encode, decode and handle methods. Only after that is the channel stored in
 * INSTANCE. sendToPlayer therefore needs register to have run first, or INSTANCE is still null.
 */
package net.pelrora.thehost.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * The mod's channel: every message goes from the server to one client.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        SimpleChannel net = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath("thehost", "main"))
                .networkProtocolVersion(1)
                .simpleChannel();

        // Messages are numbered in the order they are added, so both sides must add them in the
        // same order. Handlers run on the network thread and hand game work to the main thread, as
        // LookAtJohnPacket does with enqueueWork.
        net.messageBuilder(ModIntPackages.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ModIntPackages::encode)
                .decoder(ModIntPackages::decode)
                .consumerNetworkThread(ModIntPackages::handle)
                .add();

        net.messageBuilder(LookAtJohnPacket.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(LookAtJohnPacket::encode)
                .decoder(LookAtJohnPacket::decode)
                .consumerNetworkThread(LookAtJohnPacket::handle)
                .add();

        INSTANCE = net;
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // Targets only this player's connection.
        INSTANCE.send(message, PacketDistributor.PLAYER.with(player));
    }
}
