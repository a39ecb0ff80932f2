// Stand-in of the host game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** The client's view of the server level: a copy of each entity under the same id, updated every tick. */
public class ClientLevel extends Level {
    private final ServerLevel source;

    public ClientLevel(ServerLevel source) {
        super(true);
        this.source = source;
    }

    /** Brings the copies in line with the server, then ticks them (the local player ticks on its own). */
    public void tickEntities(LocalPlayer player) {
        for (Entity remote : source.getAllEntities()) {
            Entity local = getEntity(remote.getId());
            if (local == null) {
                if ((local = remote.getType().create(this)) == null) continue;
                local.setId(remote.getId());
                addFreshEntity(local);
            }
            local.setOldPosAndRot();
            local.setPos(remote.getX(), remote.getY(), remote.getZ());
            if (local == player) continue;
            local.setYRot(remote.getYRot());
            local.setXRot(remote.getXRot());
            if (local instanceof LivingEntity l && remote instanceof LivingEntity r) { l.setYHeadRot(r.yHeadRot); l.setYBodyRot(r.yBodyRot); }
            local.getEntityData().assignValues(remote.getEntityData());
            local.tickCount++;
            local.tick();
        }
        entities.keySet().removeIf(id -> source.getEntity(id) == null);
    }
}
