/*
 * Checks the wire format of each network message. Every message is encoded and then decoded from
 * the same bytes, and decoding must read every byte. The decoded message must encode to the same
 * bytes again. RoomListResponsePacket is tried both with a network, two rooms and a current room,
 * and with all of those null or empty.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;

class WireFormatTest {

    @Test
    void eachMessageReadsBackAsItWasSent() {
        UUID roomId = UUID.randomUUID();
        roundTrip(new CreateRoomPacket("Kamp", "1234"), CreateRoomPacket::encode, CreateRoomPacket::decode);
        roundTrip(new JoinRoomPacket(roomId, "1234"), JoinRoomPacket::encode, JoinRoomPacket::decode);
        roundTrip(new LeaveRoomPacket(), LeaveRoomPacket::encode, LeaveRoomPacket::decode);
        roundTrip(new RequestRoomListPacket(), RequestRoomListPacket::encode, RequestRoomListPacket::decode);
        // Two rooms cover a locked and an open entry with different member counts, and the current
        // room id matches one of them.
        roundTrip(new RoomListResponsePacket(GiverColor.PINK, List.of(
                new RoomListResponsePacket.RoomInfo(roomId, "Kamp", true, 3),
                new RoomListResponsePacket.RoomInfo(UUID.randomUUID(), "Açık", false, 1)), roomId, "Kamp"),
                RoomListResponsePacket::encode, RoomListResponsePacket::decode);
        // No network, no rooms and no current room: the null fields must survive the round trip.
        roundTrip(new RoomListResponsePacket(null, List.of(), null, null),
                RoomListResponsePacket::encode, RoomListResponsePacket::decode);
    }

    /** Decoding reads exactly what was encoded, and the message read encodes to the same bytes. */
    private static <M> void roundTrip(M sent, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder) {
        byte[] bytes = encode(sent, encoder);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
        M read = decoder.apply(buf);
        // bytes() on the reading buffer gives what decoding left unread, which must be nothing.
        assertEquals(0, buf.bytes().length, sent.getClass().getSimpleName() + " left bytes unread");
        // Bytes are compared instead of messages, so the packet classes need no equals.
        assertArrayEquals(bytes, encode(read, encoder), sent.getClass().getSimpleName());
    }

    private static <M> byte[] encode(M message, BiConsumer<M, FriendlyByteBuf> encoder) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        encoder.accept(message, buf);
        // Returns the encoded bytes.
        return buf.bytes();
    }
}
