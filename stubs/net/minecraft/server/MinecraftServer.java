// Stand-in of the host game.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;

/** The integrated server of a single-player world; its owner is the player who opened it. */
public class MinecraftServer {
    private final Path worldDir;
    private final WorldData worldData;
    private final ServerLevel overworld = new ServerLevel(this);
    /** The other dimensions, made when first asked for; only the overworld ticks and is saved. */
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final GameProfile singleplayerProfile;
    private final List<ServerPlayer> players = new ArrayList<>();
    private Commands commands;

    public MinecraftServer(Path worldDir, String levelName, GameProfile owner) throws IOException {
        this.worldDir = worldDir;
        this.worldData = () -> levelName;
        this.singleplayerProfile = owner;
        overworld.loadBlocks(worldDir.resolve("blocks.txt"));
    }

    public void start() {
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public ServerPlayer addPlayer(GameProfile profile) {
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        BlockPos spawn = overworld.getSharedSpawnPos();
        player.moveTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0, 0);
        players.add(player);
        overworld.addFreshEntity(player);
        return player;
    }

    /** A player who disconnects leaves the world; when it is the owner, the game stops. */
    public void removePlayer(ServerPlayer player) {
        if (!players.remove(player)) return;
        player.discard();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        if (isSingleplayerOwner(player.getGameProfile())) Minecraft.getInstance().stop();
    }

    public List<ServerPlayer> getPlayers() { return players; }
    public boolean isSingleplayerOwner(GameProfile profile) { return singleplayerProfile.getName().equals(profile.getName()); }
    public WorldData getWorldData() { return worldData; }
    public ServerLevel overworld() { return overworld; }
    public ServerLevel getLevel(ResourceKey<Level> key) { return key.equals(Level.OVERWORLD) ? overworld : levels.computeIfAbsent(key, k -> new ServerLevel(this)); }
    public Commands getCommands() { return commands; }
    /**
     * Hands the task to the client, whereas the game queues it on the server's own thread.
     */
    public void execute(Runnable task) { Minecraft.getInstance().execute(task); }
    public void tickServer() { overworld.tick(); }

    public void stopServer() {
        try {
            overworld.saveBlocks(worldDir.resolve("blocks.txt"));
        } catch (IOException e) {
            System.out.println("Could not save the world: " + e);
        }
    }
}
