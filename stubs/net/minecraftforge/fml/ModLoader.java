// Stand-in of the host game.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Finds the mods by their META-INF/mods.toml and the annotations of the classes beside it, then loads them as the client does. */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);

    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();

    public static synchronized void load() {
        if (!MOD_BUSES.isEmpty()) return;
        List.of(Blocks.AIR, Items.WRITTEN_BOOK, EntityType.COW); // vanilla content first
        List<Class<?>> subscribers = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                Matcher ids = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml"), StandardCharsets.UTF_8));
                List<String> modIds = ids.results().map(m -> m.group(1)).toList();
                List<Path> classes;
                try (Stream<Path> files = Files.walk(root)) {
                    classes = files.filter(p -> p.toString().endsWith(".class")).toList();
                }
                for (Path file : classes) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod == null) continue;
                    if (!modIds.contains(mod.value())) throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not in " + toml);
                    IEventBus bus = new EventBus();
                    MOD_BUSES.put(mod.value(), bus);
                    // Only a constructor taking FMLJavaModLoadingContext is tried, while Forge
                    // also accepts a no-argument one.
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
                    System.out.println("Loaded mod " + mod.value());
                }
            }
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber s = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (!List.of(s.value()).contains(Dist.CLIENT)) continue; // this is the client
            (s.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : MOD_BUSES.get(s.modid())).register(type);
        }
        EntityModelSet layers = new EntityModelSet();
        // RegisterEvent is posted only for these four registries, while Forge posts one for every
        // registry.
        for (Event event : List.of(new RegisterEvent(ForgeRegistries.BLOCKS), new RegisterEvent(ForgeRegistries.ITEMS),
                new RegisterEvent(ForgeRegistries.SOUND_EVENTS), new RegisterEvent(ForgeRegistries.ENTITY_TYPES), new FMLCommonSetupEvent(),
                new FMLClientSetupEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(layers), new EntityAttributeCreationEvent())) {
            MOD_BUSES.values().forEach(bus -> bus.post(event));
        }
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(layers));
    }
}
