/*
 * Server-side chat and game-mode handlers. Messages equal to "notch" or "microsoft" are cancelled,
 * answered, and counted in static counters shared by all players. The fifth counted message ends
 * the sender's session through exitGame. Several other fixed phrases get replies, a kick, or a
 * kill after a delay. Each delay waits on one scheduler thread, then hands the work back to the
 * server thread through server.execute, so player actions run there. While enabled, a switch to
 * creative mode is turned into survival.
 */
package net.pelrora.thehost.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvent {

    /**
     * When true, a counter already at 5 triggers exitGame on any chat message, not only on the
     * counted word.
     */
    public static boolean bypassevent = false;

    public static final Map<UUID, Integer> stareTimers = new HashMap<>();
    public static final Map<Integer, Integer> finalTimer = new HashMap<>();
    public static final Map<UUID, List<Animal>> staringAnimals = new HashMap<>();

    static Random random = new Random();

    /**
     * One daemon thread sends every delayed reply, so chat adds no threads.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "thehost replies");
        thread.setDaemon(true);
        return thread;
    });

    // Notch event
    public static int notchtimes = 0;

    // Microsoft event
    public static int microsofttimes = 0;

    /**
     * Setting this to false makes onPlayerChangeGamemode let every mode change through.
     */
    public static boolean gamemodeeventenabled = true;


    @SubscribeEvent
    public static void onChatSayNotchEvent(ServerChatEvent event) {
        // Lower-casing makes "Notch" and "NOTCH" count too, but the whole message must be that one
        // word.
        String message = event.getMessage().getString().toLowerCase();

        if (message.equals("notch")) {
            notchtimes++;
            // Cancelling keeps the word from being broadcast to other players.
            event.setCanceled(true);

            event.getPlayer().sendSystemMessage(Component.literal("A traitor"));
        }

        // Since && binds tighter than ||, this reads as (5 and "notch") or (5 and bypassevent).
        // The counter is shared, so the fifth "notch" from any mix of players sends its sender
        // out, and the counter restarts at 0.
        if (notchtimes == 5 && message.equals("notch") || notchtimes == 5 && bypassevent) {

            // Reset values
            notchtimes = 0;

            // Exiting game
            exitGame(event.getPlayer(), Component.literal("A traitor"));

        }
    }

    @SubscribeEvent
    public static void onChatSayMicrosoftEvent(ServerChatEvent event) {
        // Upper-casing has no effect on the checks below, which all ignore case anyway.
        String message = event.getMessage().getString().toUpperCase();

        ServerPlayer player = event.getPlayer();

        if (message.equalsIgnoreCase("microsoft")) {
            microsofttimes++;
            event.setCanceled(true);

            // Waits 1000 ms on the scheduler thread, then queues the reply on the server thread.
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("All their fault"))), 1000, TimeUnit.MILLISECONDS);
        }

        // Same rule as for "notch": the fifth counted message, or any message while bypassevent is
        // set, calls exitGame.
        if (microsofttimes == 5 && message.equalsIgnoreCase("microsoft") || microsofttimes == 5 && bypassevent) {

            // Reset values
            microsofttimes = 0;

            // Exiting game
            exitGame(player, Component.literal("All their fault"));

        }

        if (message.equalsIgnoreCase("where are you?")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("In The Oblivion").withStyle(ChatFormatting.DARK_GRAY))), 1000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("why are you angry with me?")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("Because you are").withStyle(ChatFormatting.OBFUSCATED).append(Component.literal("ACCOMPLICE").withStyle(ChatFormatting.DARK_RED)))), 1000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("who are you?")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("SHUT UP").withStyle(ChatFormatting.DARK_RED))), 1000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("i'm with you")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("Me not").withStyle(ChatFormatting.DARK_RED))), 1000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("please, have mercy")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("He didn't have it, why should we?"))), 1000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("he is here")) {
            SCHEDULER.schedule(() -> player.server.execute(() -> event.getPlayer().sendSystemMessage(Component.literal("Every day, every second"))), 1000, TimeUnit.MILLISECONDS);
        }

        // Unlike the other phrases, this one disconnects the player, after 3000 ms instead of
        // 1000.
        if (message.equalsIgnoreCase("I hate you")) {

            // The disconnect is queued on the server thread, like the replies above.
            SCHEDULER.schedule(() -> player.server.execute(() -> player.connection.disconnect(Component.literal("We Too").withStyle(ChatFormatting.DARK_RED))), 3000, TimeUnit.MILLISECONDS);
        }

        if (message.equalsIgnoreCase("terrainformersgood")) {

            // The message and the kill run together in one server-thread task, so the message is
            // sent just before the player dies.
            SCHEDULER.schedule(() -> player.server.execute(() -> {
                event.getPlayer().sendSystemMessage(Component.literal("We removed it, They removed it, They removed we, They replaced we, We removed you"));
                player.kill();
            }), 1000, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * For the player who owns a singleplayer world, the whole game process exits. Any other player
     * is only disconnected with the given reason.
     */
    private static void exitGame(ServerPlayer player, Component reason) {
        if (player.server.isSingleplayerOwner(player.getGameProfile())) {
            // System.exit runs on a new thread instead of on the thread handling the chat event.
            new Thread(() -> System.exit(0)).start();
        } else {
            // Queued on the server thread, since the chat event may arrive on another thread.
            player.server.execute(() -> player.connection.disconnect(reason));
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeGamemode(PlayerEvent.PlayerChangeGameModeEvent gameModeEvent) {

        // Gamemode event Key
        if (!gamemodeeventenabled) return;

        // Only a switch to creative is changed; switches to survival, adventure or spectator pass
        // unchanged.
        if (gameModeEvent.getNewGameMode() == GameType.CREATIVE) {
            gameModeEvent.getEntity().sendSystemMessage(Component.literal("You are a coward!"));
            // Replacing the requested mode makes the switch land in survival instead.
            gameModeEvent.setNewGameMode(GameType.SURVIVAL);
        }
    }

}
