// Stand-in of the host game.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }

    public void handleChat(String message) {
        ServerChatEvent event = new ServerChatEvent(player, message, Component.literal(message));
        // Prints the chat line instead of broadcasting it to every player as the game does.
        if (!MinecraftForge.EVENT_BUS.post(event)) System.out.println("<" + player + "> " + event.getMessage().getString());
    }

    /** Moves the player and sets its view, also on the client when it is the client's player. */
    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.moveTo(x, y, z, yRot, xRot);
        if (Minecraft.getInstance().player.getId() == player.getId()) Minecraft.getInstance().player.moveTo(x, y, z, yRot, xRot);
    }

    public void disconnect(Component reason) {
        System.out.println(player + " was disconnected: " + reason.getString());
        server.removePlayer(player);
    }
}
