/*
 * Mod entry point. The constructor hands the mod event bus to the block, item, entity and sound
 * deferred registers, and common setup then opens the network channel. A nested subscriber, loaded
 * only on the client, binds a renderer to each of the two entity types when client setup fires.
 */
package net.pelrora.thehost;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.pelrora.thehost.block.ModBlocks;
import net.pelrora.thehost.entity.ModEntities;
import net.pelrora.thehost.entity.client.JohnModelRenderer;
import net.pelrora.thehost.entity.client.ShaperTerrainFormerRenderer;
import net.pelrora.thehost.item.ModItems;
import net.pelrora.thehost.network.ModMessages;
import net.pelrora.thehost.sound.ModSounds;

@Mod("thehost")
@Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHost {

    public TheHost(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // This must run before any ModMessages.sendToPlayer call, since the channel field stays
        // null until it completes.
        ModMessages.register();
    }

    /**
     * Dist.CLIENT keeps this subscriber from loading on a dedicated server, which has no renderer
     * classes.
     */
    @Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The entity types are registered by the time client setup fires, so get() can return
            // them here.
            EntityRenderers.register(ModEntities.JOHN.get(), JohnModelRenderer::new);
            EntityRenderers.register(ModEntities.SHAPED_TERRAIN_FORMER.get(), ShaperTerrainFormerRenderer::new);
        }
    }
}
