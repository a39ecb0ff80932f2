/*
 * Client-only handlers that react to a block count and to a typed key sequence. On each client
 * tick, the count is read from ClientData, and a shrieker sound plays once each time that count
 * reaches exactly 10. Key presses are matched against a fixed five-key sequence. Completing the
 * sequence opens a popup and sends a chat message to the local player. The hasTriggered latch and
 * the sequence index are static, so they carry over between ticks and key events.
 */
package net.pelrora.thehost.event;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelrora.thehost.PopupUtils.SpawnPopup;
import net.pelrora.thehost.client.ClientData;
import org.lwjgl.glfw.GLFW;

/**
 * Registered on the client only, so these handlers never run on a dedicated server, which has no keys.
 */
@Mod.EventBusSubscriber(modid = "thehost", value = Dist.CLIENT)
public class ModClientEvent {
    /**
     * Latch that keeps the sound from replaying on every tick while the count stays at 10.
     */
    private static boolean hasTriggered = false;

    public static int placedBlocks = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Skips ticks when no world is loaded, such as on the title screen.
        if (mc.player == null || mc.level == null) return;

        // This local, read from ClientData, drives the check below, not the static field of the
        // same name.
        int placedBlocks = ClientData.getInt();

        // For counts 9, 10, 10, 11 on successive ticks, the sound plays only on the first 10.
        if (placedBlocks == 10 && !hasTriggered) {
            BlockPos playerPos = mc.player.blockPosition();
            mc.level.playSound(
                    mc.player,
                    playerPos,
                    SoundEvents.SCULK_SHRIEKER_SHRIEK,
                    SoundSource.AMBIENT,
                    10.0F,
                    10.0F
            );
            hasTriggered = true;
        }
        // Re-arms the latch once the count leaves 10, so a later return to 10 plays the sound
        // again.
        if (placedBlocks != 10) hasTriggered = false;

    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.hasResult()) placedBlocks = 0;
    }

    private static String buffer = "";
    private static final int[] SEQUENCE = {GLFW.GLFW_KEY_T, GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_O, GLFW.GLFW_KEY_T, GLFW.GLFW_KEY_C};
    /**
     * Number of keys of SEQUENCE matched in a row so far, from 0 to SEQUENCE.length - 1 between
     * events.
     */
    private static int index = 0;

    @SubscribeEvent
    public static void onNotchKeyInput(InputEvent.Key event) {
        // Only initial presses count; key repeats and releases neither advance nor reset the
        // match.
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (Minecraft.getInstance().level == null) return;

        if (event.getKey() == SEQUENCE[index]) {
            index++;

            if (index == SEQUENCE.length) {
                new SpawnPopup().open("Don't even try!", 10, 30);
                Minecraft.getInstance().player.sendSystemMessage(Component.literal("Don't even try!"));
                // Resets after a full match, so the sequence can be completed again.
                index = 0;
            }
        } else {
            // On a wrong key, the match restarts, counting that key as a first match if it is T.
            // After T, N, O, T, a press of T gives index 1, not 0.
            index = (event.getKey() == SEQUENCE[0]) ? 1 : 0;
        }
    }
}
