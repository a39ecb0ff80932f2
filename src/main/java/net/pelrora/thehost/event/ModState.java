/*
 * Stores the spawned entity's network id, where -1 means none, and the UUID of the one player who
 * receives look packets.
 */
package net.pelrora.thehost.event;

import java.util.UUID;

public class ModState {

    private static int johnId = -1;
    private static UUID lockedPlayer = null;

    public static void setJohnId(int id) {
        johnId = id;
    }

    public static int getJohnId() {
        return johnId;
    }

    public static void setLockedPlayer(UUID id) {
        lockedPlayer = id;
    }

    public static UUID getLockedPlayer() {
        return lockedPlayer;
    }
}
