// Stand-in of the host game.
package net.minecraft.network.protocol.game;

/**
 * Carries no position deltas, which the game's packet holds for its position kinds.
 */
public abstract class ClientboundMoveEntityPacket {
    protected final int entityId;
    protected final byte yRot, xRot;
    protected final boolean onGround;

    protected ClientboundMoveEntityPacket(int entityId, byte yRot, byte xRot, boolean onGround) {
        this.entityId = entityId; this.yRot = yRot; this.xRot = xRot; this.onGround = onGround;
    }

    public static class Rot extends ClientboundMoveEntityPacket {
        public Rot(int entityId, byte yRot, byte xRot, boolean onGround) { super(entityId, yRot, xRot, onGround); }

        @Override public String toString() { return "MoveEntity.Rot entity=" + entityId + " yRot=" + yRot + " xRot=" + xRot; }
    }
}
