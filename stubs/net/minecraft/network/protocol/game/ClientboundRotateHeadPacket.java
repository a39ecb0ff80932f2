// Stand-in of the host game.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public class ClientboundRotateHeadPacket {
    private final int entityId;
    private final byte yHeadRot;

    public ClientboundRotateHeadPacket(Entity entity, byte yHeadRot) { this.entityId = entity.getId(); this.yHeadRot = yHeadRot; }

    /**
     * The game's packet prints no such text.
     */
    @Override public String toString() { return "RotateHead entity=" + entityId + " yHeadRot=" + yHeadRot; }
}
