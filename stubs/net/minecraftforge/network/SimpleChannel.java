// Stand-in of the host game.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

/** A mod's network channel. A message is encoded, sent, decoded on the receiving side and handed to its consumer. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The direction is ignored here, while Forge uses it to limit which side may receive the
     * message.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type); }

    /** Only the player of this client has a client here: messages to other players leave the server and go no further. */
    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> handler = (MessageBuilder<M>) messages.get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        handler.encoder.accept(message, buffer);
        System.out.println("packet " + name + " " + message.getClass().getSimpleName() + " (" + buffer.readableBytes() + " bytes) to " + target.player());
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.player.getUUID().equals(target.player().getUUID())) {
            // The consumer runs at once on the sending thread with a fresh Context, not on a
            // network thread after a real send.
            handler.consumer.accept(handler.decoder.apply(buffer), new CustomPayloadEvent.Context());
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }

        public SimpleChannel add() {
            messages.put(type, this);
            return SimpleChannel.this;
        }
    }
}
