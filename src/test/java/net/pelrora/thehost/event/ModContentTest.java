/*
 * Checks the mod's registered content and shipped assets against the loaded game. It covers
 * registry entries, default attributes and renderers, the Shaper's goals and synced attack flag,
 * and the chain from the disc item to its sound file. It also checks that a data run matches the
 * committed models, that popup glyphs sit on inked atlas pixels, and that each message fits the
 * window.
 */
package net.pelrora.thehost.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.pelrora.thehost.PopupUtils.FNTloader;
import net.pelrora.thehost.PopupUtils.Glyph;
import net.pelrora.thehost.entity.ModEntities;
import net.pelrora.thehost.entity.client.JohnModelRenderer;
import net.pelrora.thehost.entity.client.ShaperMeleeAttack;
import net.pelrora.thehost.entity.client.ShaperTerrainFormerRenderer;
import net.pelrora.thehost.entity.custom.ShaperTerrainFormerEntity;
import net.pelrora.thehost.item.ModItems;
import org.junit.jupiter.api.Test;

class ModContentTest extends GameTest {
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("thehost", path); }

    @Test
    void modRegistersItsContentAttributesAndRenderers() {
        assertNotNull(ForgeRegistries.BLOCKS.getValue(id("corrupted_block")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(id("disc_15092014")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("disc_15092014")));
        assertEquals(ModEntities.JOHN.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("john")));
        assertEquals(1000, DefaultAttributes.getSupplier(ModEntities.SHAPED_TERRAIN_FORMER.get()).getValue(Attributes.MAX_HEALTH));
        assertEquals(10, DefaultAttributes.getSupplier(ModEntities.JOHN.get()).getValue(Attributes.ATTACK_DAMAGE));
        // Client setup in TheHost put these renderers in the map, keyed by entity type.
        JohnModelRenderer john = (JohnModelRenderer) ModLoader.renderers.get(ModEntities.JOHN.get());
        // A null entity works, so the texture does not depend on entity state.
        assertEquals(id("textures/entity/john/john.png"), john.getTextureLocation(null));
        assertTrue(ModLoader.renderers.get(ModEntities.SHAPED_TERRAIN_FORMER.get()) instanceof ShaperTerrainFormerRenderer);
    }

    @Test
    void shaperFleesAndItsMeleeGoalRaisesTheSyncedAttackingFlag() throws Exception {
        type("/summon thehost:shaped_terrain_former");
        ShaperTerrainFormerEntity shaper = (ShaperTerrainFormerEntity) player().level().getAllEntities().stream()
                .filter(e -> e instanceof ShaperTerrainFormerEntity && e.isAlive()).findFirst().orElseThrow();
        // The flee goal comes first and the melee goal second, at priority 1.
        assertTrue(shaper.goalSelector.getAvailableGoals().get(0).getGoal() instanceof AvoidEntityGoal);
        Goal melee = shaper.goalSelector.getAvailableGoals().get(1).getGoal();
        assertEquals(1, shaper.goalSelector.getAvailableGoals().get(1).getPriority());
        // Called by reflection because checkAndPerformAttack is not public.
        Method attack = ShaperMeleeAttack.class.getDeclaredMethod("checkAndPerformAttack", LivingEntity.class);
        attack.setAccessible(true);
        ServerPlayer bob = join("Bob");
        attack.invoke(melee, bob);
        attack.invoke(melee, bob);
        assertTrue(shaper.isAttacking());
        // A player's 20 health drops to 10 from one hit; the second call falls inside the
        // cooldown.
        assertEquals(10, bob.getHealth(), "one hit of 10, then the cooldown");
        ticks(1);
        // The client copy of the entity starts its attack animation once the flag syncs.
        assertTrue(((ShaperTerrainFormerEntity) mc().level.getEntity(shaper.getId())).attack.isStarted(), "the client sees the flag");
        melee.stop();
        assertFalse(shaper.isAttacking());
        // Removed so later tests start without it.
        shaper.discard();
    }

    @Test
    void discPlaysItsSoundThroughTheJukeboxSongOfTheSameId() throws Exception {
        // The disc's jukebox component names the song; the next lines follow it from the song file
        // to the sounds.json entry to the .ogg file.
        var song = new ItemStack(ModItems.DISC_15092014_DISC.get()).get(DataComponents.JUKEBOX_PLAYABLE);
        assertEquals(id("disc_15092014"), song.location());
        String data = new String(getClass().getResourceAsStream("/data/thehost/jukebox_song/disc_15092014.json").readAllBytes());
        assertTrue(data.contains("\"sound_event\": \"thehost:disc_15092014\""));
        assertTrue(new String(getClass().getResourceAsStream("/assets/thehost/sounds.json").readAllBytes()).contains("thehost:disc_15092014"));
        assertNotNull(getClass().getResource("/assets/thehost/sounds/disc_15092014.ogg"));
    }

    @Test
    void dataRunWritesTheCommittedModels() throws Exception {
        // The run starts from target/run, so ../../ is the project root; --all includes the client
        // providers.
        net.minecraft.data.Main.main(new String[] {"--mod", "thehost", "--all", "--output", "generated", "--existing", "../../src/main/resources"});
        for (String file : List.of("blockstates/corrupted_block.json", "models/block/corrupted_block.json",
                "models/item/corrupted_block.json", "models/item/disc_15092014.json")) {
            Path committed = Path.of("../../src/generated/resources/assets/thehost", file);
            // The strings must match exactly, so changing a provider means regenerating the
            // committed files under src/generated.
            assertEquals(Files.readString(committed), Files.readString(Path.of("generated/assets/thehost", file)), file);
        }
    }

    @Test
    void popupFontDrawsEveryMessageInsideTheWindow() throws Exception {
        // Glyphs are keyed by character code.
        Map<Integer, Glyph> font = FNTloader.loadFnt("assets/fonts/Roboto.fnt");
        BufferedImage atlas = ImageIO.read(getClass().getResource("/assets/fonts/Roboto.png"));
        // 512 is also the scale that turns u1 and v1 into pixel coordinates below.
        assertEquals(512, atlas.getWidth());
        for (String message : List.of("Don't even try!", "test hello", "Check Your Saves Folder")) {
            // Starts at 10, the margin the message is counted from.
            int width = 10;
            for (char c : message.toCharArray()) {
                Glyph g = font.get((int) c);
                width += g.xAdvance;
                // Centre of the glyph's cell: with u1 = 0.25 and width 20, x = 128 + 10 = 138.
                int x = Math.round(g.u1 * 512) + g.width / 2, y = Math.round(g.v1 * 512) + g.height / 2;
                // The centre pixel or its right or lower neighbour must be non-zero; a space has
                // no ink.
                assertTrue(c == ' ' || atlas.getRGB(x, y) != 0 || atlas.getRGB(x, y + 1) != 0 || atlas.getRGB(x + 1, y) != 0, "glyph " + c);
            }
            // Each message must stay under 400 pixels wide.
            assertTrue(width < 400, message);
        }
    }
}
