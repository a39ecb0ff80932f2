// Stand-in of the host game.
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;
import net.minecraft.ReportedException;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/** The client. It also hosts the integrated server and runs the game loop, 20 ticks a second on one thread. */
public class Minecraft {
    private static Minecraft instance;

    public final Path gameDirectory;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private final GameProfile user;
    private MinecraftServer singleplayerServer;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    public Minecraft(Path gameDirectory, String userName) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.user = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + userName).getBytes(StandardCharsets.UTF_8)), userName);
        FMLPaths.setGameDir(gameDirectory);
    }

    public static Minecraft getInstance() { return instance; }

    public GameProfile getUser() { return user; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public LevelStorageSource getLevelSource() { return new LevelStorageSource(gameDirectory.resolve("saves")); }
    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this, getLevelSource()); }
    public void setScreen(Screen screen) { this.screen = screen; }
    public void execute(Runnable task) { tasks.add(task); }
    public boolean isRunning() { return running; }
    public void stop() { running = false; }

    public void startSingleplayer(String levelName, MinecraftServer server) {
        if (singleplayerServer != null) singleplayerServer.stopServer();
        singleplayerServer = server;
        ServerPlayer owner = server.addPlayer(user);
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(level, user);
        player.setId(owner.getId());
        player.moveTo(owner.getX(), owner.getY(), owner.getZ(), 0, 0);
        level.addFreshEntity(player);
        screen = null;
        running = true;
        System.out.println("Opened world " + levelName);
        server.start();
    }

    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (player == null || !running) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        player.setOldPosAndRot();
        player.tickCount++;
        player.tick();
        level.tickEntities(player);
        // Here the server ticks on the client thread, once per client tick; the game runs its
        // integrated server on a thread of its own.
        singleplayerServer.tickServer();
    }

    /** Runs until the game stops; a crash prints its report. Returns the exit status. */
    public int run() throws InterruptedException {
        try {
            while (running) {
                long start = System.nanoTime();
                runTick();
                Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
            }
            return 0;
        } catch (ReportedException e) {
            System.out.println(e.getReport().getFriendlyReport());
            return -1;
        }
    }
}
