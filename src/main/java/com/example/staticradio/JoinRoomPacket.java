/*
 * Client-to-server request to join a room by UUID with an optional password. encode and decode
 * keep the order UUID, then password, and handle reports the outcome to the sender.
 */
package com.example.staticradio;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class JoinRoomPacket {
    private final UUID roomId;
    private final String password;

    public JoinRoomPacket(UUID roomId, String password) {
        this.roomId = roomId;
        this.password = password;
    }

    public static void encode(JoinRoomPacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.roomId);
        // Null becomes an empty string on the wire.
        buf.m_130070_(pkt.password == null ? "" : pkt.password);
    }

    public static JoinRoomPacket decode(FriendlyByteBuf buf) {
        return new JoinRoomPacket(buf.m_130259_(), buf.m_130277_());
    }

    public static void handle(JoinRoomPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;

            // joinRoom returns null on success and error text otherwise; that text is shown as is,
            // after the red prefix.
            String error = RoomManager.getInstance().joinRoom(pkt.roomId, player.m_20148_(), pkt.password);

            if (error == null) {
                // Looks the room up again by player, so the confirmation names the room the player
                // is now in.
                Room room = RoomManager.getInstance().getPlayerRoom(player.m_20148_());
                player.m_213846_(Component.m_237113_("§a[Radio] Joined room §f'" + room.getName() + "'"));
            } else {
                player.m_213846_(Component.m_237113_("§c[Radio] " + error));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
