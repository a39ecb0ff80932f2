/*
 * Drives the world events through debug commands, ticks and GameTest's fixed random draw, and
 * checks what the game prints. It covers the animals' stare, blindness for a player standing
 * still, and the home infection spreading from the respawn point. It also covers obsidian at the
 * spawn, the bundled world and the quit button that opens it, counting placed blocks, and tracking
 * written books by title.
 */
package net.pelrora.thehost.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.pelrora.thehost.block.ModBlocks;
import net.pelrora.thehost.mixins.ButtonMixin;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

class WorldEventsTest extends GameTest {

    static Entity summonCow() {
        type("/summon minecraft:cow");
        // Takes the last living cow the level lists as the one just summoned.
        return player().level().getAllEntities().stream().filter(e -> e instanceof Cow && e.isAlive()).reduce((a, b) -> b).orElseThrow();
    }

    @Test
    void forcedStareTurnsTheAnimalsForAHundredTicksThenEnds() {
        Entity cow = summonCow();
        // Ten blocks east of the player, so facing the player means a yaw of 90.
        cow.setPos(10, 64, 0.5);
        type("/thehost debug force entitylookingevent");
        ticks(100);
        assertEquals(100, count("All His Fault"));
        // Head yaw travels as a byte of 256 steps per turn: 90° is 90 × 256 / 360 = 64.
        assertEquals(100, count("packet RotateHead entity=" + cow.getId() + " yHeadRot=64"));
        assertEquals(100, count("packet MoveEntity.Rot entity=" + cow.getId()));
        assertEquals(90f, cow.getYRot(), 0.01f, "faces the player, who is to the west");
        // Five more ticks add no line, and the player's timer entry is gone.
        ticks(5);
        assertEquals(100, count("All His Fault"), "the stare has ended");
        assertFalse(ModEvent.stareTimers.containsKey(player().getUUID()));
        cow.discard();
    }

    @Test
    void stareDropsDeadAnimalsAndThoseInAnotherLevelAndNeedsAnAnimalToStartByDraw() {
        // 50 is the draw that starts a stare, but only when an animal is near.
        draw = 50;
        ticks(1);
        assertFalse(ModEvent.stareTimers.containsKey(player().getUUID()), "no animal nearby, no stare");
        Entity cow = summonCow();
        ticks(1);
        assertTrue(ModEvent.stareTimers.containsKey(player().getUUID()));
        draw = 2;
        // A cow in a separate level joins the list while the real cow is killed, checking that
        // both are dropped.
        Cow elsewhere = new Cow(EntityType.COW, new ServerLevel(mc().getSingleplayerServer()));
        ModEvent.staringAnimals.get(player().getUUID()).add(elsewhere);
        cow.kill();
        ticks(3);
        // Earlier output is cleared so only the next tick is counted.
        out.setLength(0);
        ticks(1);
        assertEquals(1, count("All His Fault"));
        assertEquals(0, count("packet "), "no animal left to turn");
        // Otherwise the stare would run on into later tests.
        ModEvent.stareTimers.clear();
    }

    @Test
    void standingStillBlindsAndTurnsTheViewUntilThePlayerMoves() {
        ServerPlayer bob = join("Bob");
        // After 100 ticks of Bob not moving, he is blinded at amplifier 5 and his yaw is set to 5.
        ticks(100);
        assertEquals(5, bob.getEffect(MobEffects.BLINDNESS).getAmplifier());
        assertEquals(5f, bob.getYRot());
        // Moving clears the blindness on the next tick.
        bob.setPos(3, 64, 3);
        ticks(1);
        assertFalse(bob.hasEffect(MobEffects.BLINDNESS));
    }

    @Test
    void homeInfectionSpreadsFromTheSpawnUntilItsLimit() {
        type("/thehost debug force homeblocksreplace");
        assertTrue(out.indexOf("Infezione pronta!") >= 0);
        // Within 20 ticks the first block, under the spawn at 0 63 0, is corrupted.
        ticks(20);
        assertTrue(player().level().getBlockState(new BlockPos(0, 63, 0)).is(ModBlocks.CORRUPTED_BLOCK.get()));
        ticks(20 * 50);
        // The spread gives 175 blocks, 174 ink particle bursts and one conversion sound, and the
        // counter is back at 0 once the limit is hit.
        assertEquals(175, count("thehost:corrupted_block"), "stops at exactly 175 blocks");
        assertEquals(174, count("particles minecraft:squid_ink x5"));
        assertEquals(1, count("sound minecraft:entity.zombie_villager.converted"));
        assertEquals(0, ModServerEvent.totalInfectedCount);
    }

    @Test
    void infectionStopsWhenNoBlockCanSpreadAndOnCommand() {
        // The respawn point is in mid-air in the Nether: the first block is placed there, in that
        // dimension, and has no neighbour to spread to.
        player().setRespawnPosition(Level.NETHER, new BlockPos(5, 200, 5));
        type("/thehost debug force homeblocksreplace");
        ticks(60);
        assertEquals(1, count("block 5 200 5 thehost:corrupted_block"), "in the air nothing is around to spread to");
        assertTrue(mc().getSingleplayerServer().getLevel(Level.NETHER).getBlockState(new BlockPos(5, 200, 5)).is(ModBlocks.CORRUPTED_BLOCK.get()),
                "in the respawn point's dimension");
        assertEquals(1, count("sound minecraft:entity.zombie_villager.converted"));
        // Unlike reaching the limit, a stalled spread keeps its count.
        assertEquals(1, ModServerEvent.totalInfectedCount, "the count is kept when it stalls");

        player().setRespawnPosition(Level.OVERWORLD, new BlockPos(40, 64, 40));
        type("/thehost debug force homeblocksreplace");
        ticks(20);
        // stopinfection halts a running spread; with the output cleared, 60 more ticks place
        // nothing.
        type("/thehost debug force homeblocksreplace stopinfection");
        out.setLength(0);
        ticks(60);
        assertEquals(0, count("thehost:corrupted_block"));
        // Null clears the respawn point for later tests.
        player().setRespawnPosition(Level.OVERWORLD, null);
    }

    @Test
    void drawOf96Or67PutsObsidianAtTheSpawn() {
        // 96 is one of the draws that puts obsidian at the spawn.
        draw = 96;
        ticks(20);
        assertTrue(player().level().getBlockState(new BlockPos(0, 64, 0)).is(Blocks.OBSIDIAN));
    }

    @Test
    void bundledWorldIsExtractedOnceAndTheQuitButtonOpensItWithTheSign() throws Exception {
        Path world = Path.of("game/saves/Th3_L4st_B3fOrE_Th3_F0rgOt.zip");
        type("/thehost debug force worldevent");
        // level.dat is kept so it can be restored before the world is opened.
        byte[] level = Files.readAllBytes(world.resolve("level.dat"));
        Files.writeString(world.resolve("level.dat"), "changed");
        type("/thehost debug force worldevent");
        // A second force leaves the changed level.dat alone.
        assertEquals("changed", Files.readString(world.resolve("level.dat")), "an extracted world is left alone");
        Files.delete(world.resolve("level.dat"));
        type("/thehost debug force worldevent");
        // A third force does not restore a deleted level.dat either, so extraction happens only
        // once.
        assertFalse(Files.exists(world.resolve("level.dat")));

        // The quit button's mixin (the stand-in applies none): declared for the client, it injects at the head of Button.onPress ...
        assertTrue(new String(getClass().getResourceAsStream("/thehost.mixins.json").readAllBytes()).contains("\"ButtonMixin\""));
        assertEquals("onPress", ButtonMixin.class.getDeclaredMethod("interceptQuit", org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class)
                .getAnnotation(Inject.class).method()[0]);
        // Restored so the world can be opened.
        Files.write(world.resolve("level.dat"), level);
        // ... and opens the extracted world, whose sign was archived before its level.dat.
        mc().setScreen(new Screen(Component.literal("Game Menu")));
        // loadWorld is private; it is invoked on an anonymous subclass while a game menu screen is
        // open.
        var loadWorld = ButtonMixin.class.getDeclaredMethod("loadWorld", String.class);
        loadWorld.setAccessible(true);
        loadWorld.invoke(new ButtonMixin() { }, "Th3_L4st_B3fOrE_Th3_F0rgOt.zip");
        assertTrue(out.indexOf("Opened world Th3_L4st_B3fOrE_Th3_F0rgOt") >= 0);
        // The sign's fourth line is the user name in upper case.
        assertTrue(out.indexOf("block update -50 73 -200 minecraft:oak_sign sign: OHHH / SNEAKY / SNEAKY / "
                + System.getProperty("user.name").toUpperCase()) >= 0);
        // Back to the normal world for later tests.
        mc().createWorldOpenFlows().openWorld("New World", () -> { });
    }

    @Test
    void placedBlocksAreCountedAndTheTenthShrieksOnce() {
        while (ModServerEvent.blockCounter < 10) type("!place 3 64 " + ModServerEvent.blockCounter);
        // Each placed block is counted on the server, and the count is sent to the client in a
        // ModIntPackages message.
        assertTrue(count("packet thehost:main ModIntPackages") > 0);
        ticks(3);
        // Three ticks later the client holds 10, and the shriek has played once.
        assertEquals(10, net.pelrora.thehost.client.ClientData.getInt());
        assertEquals(1, count("sound minecraft:block.sculk_shrieker.shriek"));
    }

    @Test
    void booksAreTrackedByTitle() throws Exception {
        var book = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.WRITTEN_BOOK);
        // The title is written in lower case; the lookups below ignore case.
        book.set(net.minecraft.core.component.DataComponents.WRITTEN_BOOK_CONTENT, new net.minecraft.world.item.component.WrittenBookContent(
                net.minecraft.server.network.Filterable.passThrough("programmer note 3"), "?", 0, List.of(), true));
        assertTrue(ModServerEvent.hasSpecificWrittenBookTitle(book, "Programmer Note 3"));
        assertFalse(ModServerEvent.hasSpecificWrittenBookTitle(book, "Programmer Note 1"));
        // A written book with no content matches no title.
        assertFalse(ModServerEvent.hasSpecificWrittenBookTitle(new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.WRITTEN_BOOK), "?"));
        player().getInventory().add(book);
        // 40 ticks let the inventory scan find the book and set hasBook.
        ticks(40);
        var hasBook = ModServerEvent.class.getDeclaredField("hasBook");
        hasBook.setAccessible(true);
        assertTrue((boolean) hasBook.get(null));
        // The very stack in the inventory is returned, not a copy.
        assertTrue(ModServerEvent.getBookItemStackFromInventory(player(), "Programmer Note 3") == book);
    }
}
