// Stand-in of the host game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * The game as a console program: --gameDir DIR (default run), --quickPlaySingleplayer FOLDER (default New World).
 * Each line of standard input is what the player does; the end of input stops the game.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        String gameDir = "run", world = "New World";
        // Only these two options are read, and any other argument is skipped; the game takes many
        // more.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = args[++i];
            else if (args[i].equals("--quickPlaySingleplayer")) world = args[++i];
        }
        Minecraft minecraft = new Minecraft(Path.of(gameDir), "Player");
        ModLoader.load();
        minecraft.createWorldOpenFlows().openWorld(world, minecraft::stop);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (minecraft.getSingleplayerServer() != null) minecraft.getSingleplayerServer().stopServer();
        }));
        // The game reads input from its window; here lines of standard input stand in for it, each
        // queued onto the game thread.
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String typed = line;
                    minecraft.execute(() -> handleLine(typed));
                }
            } catch (java.io.IOException e) {
                System.out.println("Console closed: " + e);
            }
            minecraft.execute(minecraft::stop);
        }, "Console");
        console.setDaemon(true);
        console.start();
        System.exit(minecraft.run());
    }

    /**
     * One console line: /COMMAND runs a command as the player, !key LETTERS presses keys, !place X Y Z [ID] places a
     * block as the player, !f3 shows where the player is; anything else is said in chat.
     */
    public static void handleLine(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer player = server.getPlayers().stream().filter(p -> p.getUUID().equals(minecraft.getUser().getId())).findFirst().orElse(null);
        String[] words = line.trim().split(" +");
        if (line.isBlank() || player == null) return;
        if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(new CommandSourceStack(player, server), line);
        } else if (words[0].equals("!key") && words.length > 1) {
            for (char c : words[1].toUpperCase().toCharArray()) {
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key(c, 0, GLFW.GLFW_PRESS, 0));
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key(c, 0, GLFW.GLFW_RELEASE, 0));
            }
        } else if (words[0].equals("!place") && words.length >= 4) {
            BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            Block block = words.length > 4 ? ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(words[4])) : Blocks.STONE;
            if (block == null) {
                System.out.println("Unknown block " + words[4]);
                return;
            }
            BlockState old = player.level().getBlockState(pos);
            player.level().setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
            if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player)))
                player.level().setBlock(pos, old, Block.UPDATE_ALL);
        } else if (words[0].equals("!f3")) {
            System.out.printf("position %.2f %.2f %.2f, view yaw %.1f pitch %.1f, %s, health %.1f%n", player.getX(), player.getY(), player.getZ(),
                    minecraft.player.getYRot(), minecraft.player.getXRot(), player.getGameMode().getName(), player.getHealth());
        } else {
            player.connection.handleChat(line);
        }
    }
}
