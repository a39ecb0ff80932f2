package net.pelrora.thehost.event;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelrora.thehost.client.ClientData;

/**
 * Registered on the client only, so this tick handler never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "thehost", value = Dist.CLIENT)
public class ModClientEvent {
    private static boolean hasTriggered = false;

    public static int breakedBlock = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // No player or level exists on menus or while a world loads, so there is nowhere to play
        // the sound.
        if (mc.player == null || mc.level == null) return;

        int breakedBlock = ClientData.getInt();

        // The shriek plays once each time the count reaches 10; hasTriggered blocks repeats on
        // later ticks.
        if (breakedBlock == 10 && !hasTriggered) {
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
        // Rearms the trigger only after the count leaves 10.
        if (breakedBlock != 10) hasTriggered = false;

    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.hasResult()) breakedBlock = 0;
    }
}
