/*
 * Plays through the ending. The debug trigger spawns John once ModServerEvent.timer ticks have
 * passed, and the text in the ending file decides a good, neutral or hostile answer. John turns
 * toward the player, turns the player's view toward himself, and leaves after 60 ticks.
 */
package net.pelrora.thehost.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.world.entity.Entity;
import net.pelrora.thehost.entity.ModEntities;
import net.pelrora.thehost.entity.custom.JohnEntity;
import org.junit.jupiter.api.Test;

class EndingTest extends GameTest {

    @Test
    void rememberingSpawnsJohnAfterTheTimerAndTheCountdownCallsItGood() throws Exception {
        Files.writeString(ENDING.toPath(), "i remember you\n");
        type("/thehost debug force endevent trigger");
        assertTrue(out.indexOf("Final event triggered!") >= 0);
        // After exactly timer ticks John is not there yet; he appears on the following tick.
        ticks(ModServerEvent.timer);
        assertFalse(out.indexOf("JOHN SPAWNED") >= 0);
        ticks(1);
        assertTrue(out.indexOf("JOHN SPAWNED") >= 0);
        assertEquals(ModEntities.JOHN.get(), player().level().getEntity(ModState.getJohnId()).getType());
        assertEquals(player().getUUID(), ModState.getLockedPlayer());
        assertTrue(waitFor("i remember you (good)", 65));
    }

    @Test
    void testReadAndWriteCreatesTheEndingFile() {
        ENDING.delete();
        type("/thehost debug force endevent testread&write");
        assertTrue(out.indexOf("Tested") >= 0);
        assertTrue(ENDING.exists());
    }

    @Test
    void otherTextIsNeutralAndForgettingDisconnects() throws Exception {
        // A timer of 0 with end set directly makes the very next tick read the answer.
        ModServerEvent.timer = 0;
        Files.writeString(ENDING.toPath(), "who knows\n");
        ModServerEvent.end = true;
        ticks(1);
        assertTrue(out.indexOf("Ok, so you're neutral... We like it") >= 0);
        ENDING.delete();
        // Cleared together with the file, so the next read finds no answer at all.
        net.pelrora.thehost.finalevent.FinalEvent.data = null;
        ModServerEvent.end = true;
        ticks(1);
        assertEquals(2, count("Ok, so you're neutral"), "no answer is neutral");
        // Surrounding spaces and letter case do not affect the match.
        Files.writeString(ENDING.toPath(), "  I DON'T remember YOU \n");
        ModServerEvent.end = true;
        ticks(1);
        assertTrue(out.indexOf("Player was disconnected: Hey, so you are hostile to us") >= 0);
        assertFalse(mc().isRunning(), "the owner's disconnect ends the game");
    }

    @Test
    void johnFacesThePlayerTurnsTheViewTowardHimAndLeavesAfter60Ticks() {
        type("/summon thehost:john");
        Entity john = player().level().getAllEntities().stream().filter(e -> e instanceof JohnEntity && e.isAlive()).findFirst().orElseThrow();
        // John stands five blocks east of the player with no z offset: atan2(0, 5) is 0°, and
        // minus 90 gives the player's expected yaw of −90°.
        john.setPos(5.5, 64, 0.5);
        ticks(2);
        assertEquals(90f, john.getYRot(), 0.01f, "the player is to the west");
        assertTrue(out.indexOf("packet thehost:main LookAtJohnPacket") >= 0);
        assertEquals(-90f, mc().player.getYRot(), 0.01f, "John is to the east");
        // The previous-frame yaw is set too, so the view does not swing in from the old angle.
        assertEquals(-90f, mc().player.yRotO, 0.01f);
        assertTrue(((JohnEntity) mc().level.getEntity(john.getId())).giveMemoryAnimationState.isStarted());
        // After 2 + 57 ticks John is still alive at 59 and is removed on the 60th.
        ticks(57);
        assertTrue(john.isAlive());
        ticks(1);
        assertTrue(out.indexOf("entity removed " + john) >= 0);
    }
}
