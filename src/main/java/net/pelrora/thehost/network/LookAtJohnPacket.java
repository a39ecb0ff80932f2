package net.pelrora.thehost.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Carries John's entity id; the client turns the player's view toward him.
 */
public class LookAtJohnPacket {
    private final int entityId;

    public LookAtJohnPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(LookAtJohnPacket msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.entityId);
    }

    public static LookAtJohnPacket decode(FriendlyByteBuf buffer) {
        return new LookAtJohnPacket(buffer.readInt());
    }

    public static void handle(LookAtJohnPacket msg, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            // Nothing to turn when John is not (or no longer) in the client level.
            Entity john = mc.level == null ? null : mc.level.getEntity(msg.entityId);
            if (player == null || john == null) return;

            double dx = john.getX() - player.getX();
            double dy = john.getEyeY() - player.getEyeY();
            double dz = john.getZ() - player.getZ();
            // Same yaw convention as JohnEntity: 0 faces +Z. Pitch is negative when looking up.
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));

            player.setYRot(yaw);
            player.setXRot(pitch);
            player.yRotO = yaw;
            player.xRotO = pitch;
        });
        context.setPacketHandled(true);
    }
}
