// Stand-in of the host game.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /** Posted after an entity placed a block; cancelling it takes the block back. */
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(Entity entity) { this.entity = entity; }

        public Entity getEntity() { return entity; }
    }
}
