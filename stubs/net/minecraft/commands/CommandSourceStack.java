// Stand-in of the host game.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, MinecraftServer server) { this.entity = entity; this.server = server; }

    public Entity getEntity() { return entity; }

    /** The console and the single-player owner (cheats on) have every level; other players none. */
    public boolean hasPermission(int level) { return !(entity instanceof ServerPlayer player) || server.isSingleplayerOwner(player.getGameProfile()); }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { System.out.println(message.get().getString()); }
    public void sendFailure(Component message) { System.out.println(message.getString()); }
}
