/*
 * Empty client-to-server request. Its handler runs on the server thread, builds the room view for
 * the sender and replies to that player alone with a RoomListResponsePacket. The player's current
 * room is always included. The network color and room list are filled in only when a tower lies
 * within ChatManager.KULE_KAPSAMA_ALANI of the player.
 */
package com.example.staticradio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Oda listesi isteme.
 */
public class RequestRoomListPacket {

    public RequestRoomListPacket() { }

    /**
     * Nothing is written, so decode reads nothing and returns a fresh instance.
     */
    public static void encode(RequestRoomListPacket pkt, FriendlyByteBuf buf) { }

    public static RequestRoomListPacket decode(FriendlyByteBuf buf) {
        return new RequestRoomListPacket();
    }

    public static void handle(RequestRoomListPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A request with no sending player is dropped without a reply.
            if (player == null) return;

            Level level = player.m_9236_();
            BlockPos kule = ChatManager.bulYakinAktifKule(level, player.m_20183_(), ChatManager.KULE_KAPSAMA_ALANI);
            GiverColor renk = null;
            List<RoomListResponsePacket.RoomInfo> roomList = new ArrayList<>();
            UUID currentRoomId = null;
            String currentRoomName = null;

            // Oyuncunun mevcut odası
            Room currentRoom = RoomManager.getInstance().getPlayerRoom(player.m_20148_());
            // The current room is looked up whether or not a tower is found, so a player out of
            // range still gets that room's id and name.
            if (currentRoom != null) {
                currentRoomId = currentRoom.getId();
                currentRoomName = currentRoom.getName();
            }

            if (kule != null) {
                BlockState state = level.m_8055_(kule);
                renk = state.m_61143_(GiverBlock.COLOR);

                // Aynı renkteki odaları al
                List<Room> rooms = RoomManager.getInstance().getRoomsByColor(renk);
                // Only rooms whose color matches the tower's COLOR state are listed.
                // getRoomsByColor returns a copy, so this loop is not affected by later room
                // changes.
                for (Room room : rooms) {
                    roomList.add(new RoomListResponsePacket.RoomInfo(
                            room.getId(),
                            room.getName(),
                            room.hasPassword(),
                            room.getMemberCount()
                    ));
                }
            }

            RoomListResponsePacket response = new RoomListResponsePacket(renk, roomList, currentRoomId, currentRoomName);
            ModNetworking.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    response
            );
        });
        // The packet is marked handled at once; the reply is sent later from the queued work.
        ctx.get().setPacketHandled(true);
    }
}
