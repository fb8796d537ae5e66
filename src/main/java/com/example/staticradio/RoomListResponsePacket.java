/*
 * Server-to-client message carrying the tower's network color, the rooms on that network and the
 * player's current room. encode and decode must use the same field order: a presence flag and the
 * color, then an int room count, then each room's id, name, password flag and member count, then a
 * presence flag followed by the current room id and name. On the client, handleClient copies the
 * name and color into ClientData and passes the list to a RadioScreen if one is open.
 */
package com.example.staticradio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * İstemciye oda listesi gönderme.
 */
public class RoomListResponsePacket {

    private final GiverColor networkColor;
    private final List<RoomInfo> rooms;
    private final UUID currentRoomId;
    private final String currentRoomName;

    // Oda bilgisi yardımcı sınıfı
    public static class RoomInfo {
        /**
         * One row of the list. It is built on the server from a Room, and RadioScreen turns it
         * into a button.
         */
        public final UUID id;
        public final String name;
        public final boolean hasPassword;
        public final int memberCount;

        public RoomInfo(UUID id, String name, boolean hasPassword, int memberCount) {
            this.id = id;
            this.name = name;
            this.hasPassword = hasPassword;
            this.memberCount = memberCount;
        }
    }

    public RoomListResponsePacket(GiverColor networkColor, List<RoomInfo> rooms, UUID currentRoomId, String currentRoomName) {
        this.networkColor = networkColor;
        this.rooms = rooms;
        this.currentRoomId = currentRoomId;
        this.currentRoomName = currentRoomName;
    }

    public static void encode(RoomListResponsePacket pkt, FriendlyByteBuf buf) {
        // A null color is sent as a single false flag, and decode turns that back into null.
        buf.writeBoolean(pkt.networkColor != null);
        if (pkt.networkColor != null) {
            buf.m_130068_(pkt.networkColor);
        }
        buf.writeInt(pkt.rooms.size());
        for (RoomInfo info : pkt.rooms) {
            buf.m_130077_(info.id);
            buf.m_130070_(info.name);
            buf.writeBoolean(info.hasPassword);
            buf.writeInt(info.memberCount);
        }
        buf.writeBoolean(pkt.currentRoomId != null);
        if (pkt.currentRoomId != null) {
            buf.m_130077_(pkt.currentRoomId);
            // If the id is present but the name is null, the name is written as an empty string,
            // so the client receives "" rather than null for it.
            buf.m_130070_(pkt.currentRoomName != null ? pkt.currentRoomName : "");
        }
    }

    public static RoomListResponsePacket decode(FriendlyByteBuf buf) {
        GiverColor color = buf.readBoolean() ? buf.m_130066_(GiverColor.class) : null;
        int count = buf.readInt();
        List<RoomInfo> rooms = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            UUID id = buf.m_130259_();
            String name = buf.m_130277_();
            boolean hasPass = buf.readBoolean();
            int memberCount = buf.readInt();
            rooms.add(new RoomInfo(id, name, hasPass, memberCount));
        }
        UUID currentRoomId = null;
        String currentRoomName = null;
        if (buf.readBoolean()) {
            currentRoomId = buf.m_130259_();
            currentRoomName = buf.m_130277_();
        }
        return new RoomListResponsePacket(color, rooms, currentRoomId, currentRoomName);
    }

    public static void handle(RoomListResponsePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The client update is queued on the main thread because it changes ClientData and the
        // open screen.
        ctx.get().enqueueWork(() -> handleClient(pkt));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleClient(RoomListResponsePacket pkt) {
        // ClientData'yı güncelle
        ClientData.currentRoomName = pkt.currentRoomName;
        ClientData.currentNetworkColor = pkt.networkColor;

        // GUI açıksa güncelle
        if (Minecraft.m_91087_().f_91080_ instanceof RadioScreen gui) {
            gui.updateRoomList(pkt.networkColor, pkt.rooms, pkt.currentRoomId);
        }
    }
}
