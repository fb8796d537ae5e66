/*
 * Creates the single Forge channel "staticradio:main" and binds each room packet class to a
 * numeric id with its encode, decode and handle methods. INSTANCE stays null until register runs,
 * so register must be called before any packet is sent.
 */
package com.example.staticradio;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Both acceptance checks compare the other side's version string with this one, so a client
     * and server with different values refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    // Ağ kanalı
    public static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("staticradio", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // Ids come from registration order, 0 through 4 here. Inserting or reordering a line
        // shifts every later id, and both sides must register in the same order.
        int id = 0;

        // PAKETLER
        // Sunucuya gidenler (C2S)
        INSTANCE.registerMessage(id++, CreateRoomPacket.class, CreateRoomPacket::encode, CreateRoomPacket::decode, CreateRoomPacket::handle);
        INSTANCE.registerMessage(id++, JoinRoomPacket.class, JoinRoomPacket::encode, JoinRoomPacket::decode, JoinRoomPacket::handle);
        INSTANCE.registerMessage(id++, LeaveRoomPacket.class, LeaveRoomPacket::encode, LeaveRoomPacket::decode, LeaveRoomPacket::handle);
        INSTANCE.registerMessage(id++, RequestRoomListPacket.class, RequestRoomListPacket::encode, RequestRoomListPacket::decode, RequestRoomListPacket::handle);

        // İstemciye gidenler (S2C)
        INSTANCE.registerMessage(id++, RoomListResponsePacket.class, RoomListResponsePacket::encode, RoomListResponsePacket::decode, RoomListResponsePacket::handle);
    }
}
