/*
 * Empty client-to-server packet asking the server to remove the sender from their current room,
 * with a reply either way.
 */
package com.example.staticradio;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class LeaveRoomPacket {
    /**
     * No payload: encode writes nothing, and decode builds a fresh instance.
     */
    public static void encode(LeaveRoomPacket pkt, FriendlyByteBuf buf) {
    }

    public static LeaveRoomPacket decode(FriendlyByteBuf buf) {
        return new LeaveRoomPacket();
    }

    public static void handle(LeaveRoomPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;

            Room room = RoomManager.getInstance().getPlayerRoom(player.m_20148_());
            if (room != null) {
                // The name is read before leaveCurrentRoom, so the confirmation can still show it
                // after the player has left.
                String name = room.getName();
                RoomManager.getInstance().leaveCurrentRoom(player.m_20148_());
                player.m_213846_(Component.m_237113_("§e[Radio] Left room §f'" + name + "'"));
            } else {
                // Sent when getPlayerRoom returns null; nothing is changed in that case.
                player.m_213846_(Component.m_237113_("§c[Radio] You're not in a room"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
