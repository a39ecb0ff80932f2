package net.pelrora.thehost.event;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;

/**
 * The stand-in game, started once with the mod loaded as the game loads it. Tests type console lines and run ticks;
 * what the game prints is kept in {@link #out}. Files land in the working directory, target/run.
 */
abstract class GameTest {
    static final StringBuffer out = new StringBuffer();
    static final String HOME = "C:\\Users\\" + System.getProperty("user.name") + "\\AppData\\Roaming\\.minecraft\\";
    static final File ENDING = new File(HOME + "ending.txt"), MARKER = new File(HOME + ".checkfile.txt");
    /** What the game's random draw gives: harmless unless a test sets it. */
    static int draw = 2;

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { console.write(b); out.append((char) b); }
        }, true));
        try (Stream<Path> old = Files.exists(Path.of("game")) ? Files.walk(Path.of("game")) : Stream.empty()) {
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ENDING.delete();
        MARKER.delete();
        new Minecraft(Path.of("game"), "Player");
        ModLoader.load();
        ModEvent.random = new Random() {
            @Override public int nextInt(int origin, int bound) { return draw; }
        };
    }

    @BeforeEach
    void openWorld() {
        draw = 2;
        ModServerEvent.number = 0;
        if (!mc().isRunning() || mc().getSingleplayerServer() == null) mc().createWorldOpenFlows().openWorld("New World", () -> { });
        List.copyOf(mc().getSingleplayerServer().getPlayers()).stream().filter(p -> p != player()).forEach(p -> p.connection.disconnect(Component.literal("")));
        out.setLength(0);
    }

    static Minecraft mc() { return Minecraft.getInstance(); }

    static ServerPlayer player() {
        return mc().getSingleplayerServer().getPlayers().stream().filter(p -> p.getUUID().equals(mc().getUser().getId())).findFirst().orElseThrow();
    }

    /** A second player on the same server, who is not its owner. */
    static ServerPlayer join(String name) { return mc().getSingleplayerServer().addPlayer(new GameProfile(UUID.randomUUID(), name)); }

    static void type(String line) { Main.handleLine(line); }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) mc().runTick();
    }

    static int count(String text) { return out.toString().split(java.util.regex.Pattern.quote(text), -1).length - 1; }

    /** Runs the game at its own pace until the text is printed, for at most the given seconds. */
    static boolean waitFor(String text, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(50)) {
            mc().runTick();
            if (out.indexOf(text) >= 0) return true;
        }
        return false;
    }
}
