package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Forge's SimpleChannel: a message is written with its index and encoder, and the other
 * end reads the index, decodes a new message and calls its handler.
 */
public class SimpleChannel {
    private final List<Message<?>> messages = new ArrayList<>();

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    /** The registered message types, in the order of registration. */
    public List<Class<?>> types() {
        return messages.stream().<Class<?>>map(Message::type).toList();
    }

    /** From the acting client to the server, where the sender is that client's player. */
    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().connection());
    }

    /** From the server to that player's client; a player with no client here gets nothing. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.of((ServerPlayer) target.target().get());
        if (client != null) {
            client.run(() -> deliver(message, null));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Message<M> sent = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.writeInt(sent.index());
        sent.encoder().accept(message, buf);

        int index = buf.readInt();
        Message<Object> received = (Message<Object>) messages.stream().filter(m -> m.index() == index).findFirst()
                .orElseThrow();
        Object decoded = received.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(decoded, () -> context);
    }
}
