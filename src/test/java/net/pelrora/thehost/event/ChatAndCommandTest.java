/*
 * Drives chat lines and console commands through the running game and checks what it prints. It
 * covers the gamemode refusal, the notch and microsoft filters that disconnect a non-owner on the
 * fifth mention, forced events that end on the next chat line, delayed replies sent from one
 * thread, the key sequence, and the one-time crash. ModEvent flags are static and outlive a test,
 * so a test that changes one sets it back.
 */
package net.pelrora.thehost.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.ReportedException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class ChatAndCommandTest extends GameTest {

    @Test
    void creativeIsRefusedWhileTheGamemodeEventIsEnabled() {
        // Bob, who is not the owner, sends the disable command, and the flag must stay true.
        mc().getSingleplayerServer().getCommands().performPrefixedCommand(new CommandSourceStack(join("Bob"), mc().getSingleplayerServer()),
                "/thehost debug disable gamemodeeventfalse");
        assertTrue(ModEvent.gamemodeeventenabled, "only an operator may");
        type("/gamemode creative");
        // Creative is refused with the taunt, and the player stays in survival.
        assertTrue(out.indexOf("You are a coward!") >= 0);
        assertEquals(GameType.SURVIVAL, player().getGameMode());

        // Typed on the console as the owner, the same command does disable the event.
        type("/thehost debug disable gamemodeeventfalse");
        type("/gamemode creative");
        assertEquals(GameType.CREATIVE, player().getGameMode());
        type("/thehost debug enable gamemodeeventtrue");
        type("/gamemode survival");
        assertTrue(out.indexOf("gamemode event disabled!") >= 0 && out.indexOf("gamemode event enabled!") >= 0);
        assertEquals(GameType.SURVIVAL, player().getGameMode(), "only creative is redirected");
    }

    @Test
    void notchIsHiddenAndTheFifthDisconnectsAPlayerWhoIsNotTheOwner() {
        ServerPlayer bob = join("Bob");
        // The alternating case shows that matching ignores case; each of these four mentions gets
        // one warning and no broadcast.
        for (int i = 0; i < 4; i++) bob.connection.handleChat(i % 2 == 0 ? "notch" : "NoTcH");
        assertEquals(4, count("A traitor"));
        assertFalse(out.indexOf("<Bob>") >= 0, "the word is hidden");
        assertTrue(bob.isAlive());
        bob.connection.handleChat("Notch");
        // The disconnect shows only after a tick.
        ticks(1);
        assertTrue(out.indexOf("Bob was disconnected: A traitor") >= 0);
    }

    @Test
    void forcedNotchAndMicrosoftEventsEndOnTheNextChatLine() {
        // Each entry is the event name, a space, then the expected reason: "notchevent A traitor"
        // splits into notchevent and A traitor.
        for (String event : new String[] {"notchevent A traitor", "microsoftevent All their fault"}) {
            ServerPlayer bob = join("Bob");
            type("/thehost debug force " + event.substring(0, event.indexOf(' ')));
            // hello holds neither trigger word; the forced event ends on whatever line comes next.
            bob.connection.handleChat("hello");
            ticks(1);
            assertTrue(out.indexOf("Bob was disconnected: " + event.substring(event.indexOf(' ') + 1)) >= 0, event);
            ModEvent.bypassevent = false;
        }
    }

    @Test
    void microsoftIsAnsweredASecondLaterAndTheFifthDisconnects() throws InterruptedException {
        ServerPlayer bob = join("Bob");
        bob.connection.handleChat("microsoft");
        // The answer comes about a second later, so it is not printed during handleChat.
        assertFalse(out.indexOf("All their fault") >= 0, "not before a second");
        assertTrue(waitFor("All their fault", 3));
        // These four make five mentions in all.
        for (int i = 0; i < 4; i++) bob.connection.handleChat("MICROSOFT");
        assertTrue(waitFor("Bob was disconnected: All their fault", 3));
        assertFalse(out.indexOf("<Bob>") >= 0);
    }

    @Test
    void chatLinesGetTheirReplies() throws InterruptedException {
        String[][] replies = {{"where are you?", "In The Oblivion"}, {"why are you angry with me?", "Because you areACCOMPLICE"},
                {"who are you?", "SHUT UP"}, {"i'm with you", "Me not"}, {"please, have mercy", "He didn't have it, why should we?"},
                {"HE IS HERE", "Every day, every second"}};
        // Baseline thread count; the check below allows one extra thread for all six replies.
        int threads = Thread.activeCount();
        for (String[] reply : replies) {
            type(reply[0]);
            assertTrue(waitFor(reply[1], 3), reply[0]);
        }
        assertTrue(Thread.activeCount() <= threads + 1, "one thread sends the replies");
        ServerPlayer bob = join("Bob");
        bob.connection.handleChat("I hate you");
        assertTrue(waitFor("Bob was disconnected: We Too", 5));
        ServerPlayer eve = join("Eve");
        eve.connection.handleChat("terrainformersgood");
        assertTrue(waitFor("They replaced we, We removed you", 3));
        assertFalse(eve.isAlive(), "the player is killed");
    }

    @Test
    void keysTnotcOpenThePopupAndAWrongKeyStartsOver() {
        type("!key TTNOTC");
        assertEquals(1, count("Don't even try!"), "a repeated first key still starts the sequence");
        // X breaks the sequence, so TNOXTC opens nothing, and NOTC alone lacks the leading T.
        type("!key TNOXTC");
        type("!key NOTC");
        assertEquals(1, count("Don't even try!"));
    }

    @Test
    void crashEndsTheGameWithItsReportOnlyOnce() {
        type("/thehost debug force CustomException(1)event");
        // The crash surfaces as a ReportedException thrown from the next tick, after the marker
        // file is written and the heartbeat sound is played.
        ReportedException crash = assertThrows(ReportedException.class, () -> ticks(1));
        assertTrue(MARKER.exists());
        assertTrue(out.indexOf("sound minecraft:entity.warden.heartbeat") >= 0);
        assertTrue(crash.getReport().getFriendlyReport().contains("YouCantEscape: HE ABANDONED US"));

        // A second forced crash must not end the game: two ticks pass without an exception.
        type("/thehost debug force CustomException(1)event");
        ticks(2);
    }
}
