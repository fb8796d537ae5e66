/*
 * Client-to-server request to create a room. encode writes the name and then the password, and
 * decode reads them back in the same order. handle runs on the server's work queue, finds the
 * sender's nearest active tower within 32 blocks, and creates the room on that tower's color
 * network through RoomManager.
 */
package com.example.staticradio;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class CreateRoomPacket {
    private final String name;
    private final String password;

    public CreateRoomPacket(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public static void encode(CreateRoomPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.name);
        // A null password is written as an empty string, so the server never decodes null here.
        buf.m_130070_(pkt.password == null ? "" : pkt.password);
    }

    public static CreateRoomPacket decode(FriendlyByteBuf buf) {
        return new CreateRoomPacket(buf.m_130277_(), buf.m_130277_());
    }

    public static void handle(CreateRoomPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;

            Level level = player.m_9236_();
            BlockPos kule = ChatManager.bulYakinAktifKule(level, player.m_20183_(), ChatManager.KULE_KAPSAMA_ALANI);

            // Without a tower nothing is created, because the room's color has to come from one.
            if (kule == null) {
                player.m_213846_(Component.m_237113_("§c[Radio] No active tower nearby!"));
                return;
            }

            BlockState state = level.m_8055_(kule);
            GiverColor renk = state.m_61143_(GiverBlock.COLOR);

            Room room = RoomManager.getInstance().createRoom(pkt.name, pkt.password, player.m_20148_(), renk);
            player.m_213846_(Component
                    .m_237113_("§a[Radio] Created room §f'" + room.getName() + "'§a on " + renk.getDisplayName() + "§a network"));
        });
        // Marked as handled straight away; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
