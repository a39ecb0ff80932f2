// Stand-in of the host game.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public void broadcastAndSend(Entity entity, Object packet) { System.out.println("packet " + packet); }
}
