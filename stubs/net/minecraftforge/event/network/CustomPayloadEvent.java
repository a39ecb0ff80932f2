// Stand-in of the host game.
package net.minecraftforge.event.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    public static class Context {
        public void enqueueWork(Runnable work) { Minecraft.getInstance().execute(work); }
        /**
         * Does nothing here; Forge records the flag.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
