/*
 * Network message that carries one int: encode writes it and decode reads it back in the same
 * four-byte form. handle queues ClientData.setInt on the receiving side's main thread, then marks
 * the packet handled.
 */
package net.pelrora.thehost.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.pelrora.thehost.client.ClientData;

public class ModIntPackages {
    private final int value;

    public ModIntPackages(int value) {
        this.value = value;
    }

    public static void encode(ModIntPackages msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.value);
    }

    public static ModIntPackages decode(FriendlyByteBuf buffer) {
        return new ModIntPackages(buffer.readInt());
    }

    public static void handle(ModIntPackages msg, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> ClientData.setInt(msg.value));
        context.setPacketHandled(true);
    }
}
