/*
 * Tests who sees a chat line sent on the server. Players near the speaker see it plainly. Members
 * of the speaker's room see it as a radio line when speaker and listener both carry a radio and
 * powered towers of the room's colour link them with gaps of at most 64 blocks. Each scene call
 * starts a new server and a new room, since RoomManager is one shared instance for every test.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

/** Chat sent on the server, through the game bus, along a line of towers one block below the players. */
class ChatTest {
    /**
     * The radio form of Ali's line in the red room Kanal, which replaces the plain form for
     * everyone who gets it by radio.
     */
    private static final String RADIO = "[Kırmızı📻 Kanal] <Ali> merhaba";
    private final RoomManager rooms = RoomManager.getInstance();
    private MinecraftServer server;
    private ServerPlayer ali, veli;
    private Room room;

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
    }

    @Test
    void nearPlayersHearPlainlyAndRoomMembersByRadioThroughATowerChain() {
        // Towers at 0, 64 and 128 make two gaps of exactly 64, the most allowed. Can at 20 blocks
        // hears Ali plainly and Deniz at 21 hears nothing, so plain chat reaches 20 blocks but not
        // 21.
        scene(128, 0, 64, 128);
        ServerPlayer near = player("Can", 20, false);
        ServerPlayer farther = player("Deniz", 21, false);

        ali.chat("merhaba");
        // The sender sees only his radio line and no plain copy of it.
        assertEquals(List.of(RADIO), ali.seen);
        assertEquals(List.of(RADIO), veli.seen);
        assertEquals(List.of("<Ali> merhaba"), near.seen);
        assertEquals(List.of(), farther.seen);
    }

    @Test
    void radioNeedsPoweredTowersOfOneColourAtMost64BlocksApart() {
        // One gap of 65 blocks between the towers at 0 and 65 breaks the chain.
        scene(65, 0, 65);
        ali.chat("merhaba");
        assertEquals(List.of(), veli.seen, "gap over 64 blocks");

        scene(128, 0, 128);
        // With the tower at 64 unpowered, the powered towers at 0 and 128 are 128 blocks apart.
        tower(ModBlocks.GIVER_RED, 64, false);
        ali.chat("merhaba");
        assertEquals(List.of(), veli.seen, "unpowered middle tower");

        scene(128, 0, 64);
        // Veli stands over a powered green tower at 128, with the red towers at 0 and 64.
        tower(ModBlocks.GIVER_GREEN, 128, true);
        ali.chat("merhaba");
        assertEquals(List.of(), veli.seen, "receiver's tower of another colour");
    }

    @Test
    void radioNeedsBothRadiosAndMembership() {
        scene(64, 0, 64);
        // Can is a member without a radio. Deniz is a member whose radio is only in the offhand.
        // Ece holds a radio near the tower at 64 but is not a member.
        ServerPlayer noRadio = member(player("Can", 60, false));
        ServerPlayer offhand = member(player("Deniz", 62, false));
        offhand.m_150109_().offhand.set(0, new ItemStack(StaticRadio.RADIO.get()));
        ServerPlayer outsider = player("Ece", 66, true);

        ali.chat("merhaba");
        assertEquals(List.of(RADIO), veli.seen);
        assertEquals(List.of(RADIO), offhand.seen);
        assertEquals(List.of(), noRadio.seen);
        assertEquals(List.of(), outsider.seen);

        // With Ali's radio gone, nothing goes out by radio: Ali gets a plain copy after his
        // earlier radio line, and Veli's list still has one entry.
        ali.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        ali.chat("merhaba");
        assertEquals(List.of(RADIO, "<Ali> merhaba"), ali.seen);
        assertEquals(List.of(RADIO), veli.seen);
    }

    @Test
    void playersInAnotherDimensionHearNothing() {
        scene(64, 0, 64);
        Level nether = new Level();
        // The nether gets the same red tower at the same position, powered, so the only difference
        // for Can and Deniz is their level.
        nether.setBlock(new BlockPos(64, 63, 0), server.level().m_8055_(new BlockPos(64, 63, 0)));
        nether.power(new BlockPos(64, 63, 0));
        ServerPlayer near = server.join("Can", new BlockPos(10, 64, 0), nether);
        ServerPlayer far = member(server.join("Deniz", new BlockPos(64, 64, 0), nether));
        far.m_150109_().add(new ItemStack(StaticRadio.RADIO.get()));

        ali.chat("merhaba");
        assertEquals(List.of(RADIO), veli.seen);
        assertEquals(List.of(), near.seen);
        assertEquals(List.of(), far.seen);
    }

    @Test
    void loggingOutLeavesTheRoomAndARoomLeftEmptyIsDeleted() {
        scene(64, 0, 64);
        // Logging out takes Veli out of the room while Ali stays its only member.
        server.logout(veli);
        assertNull(rooms.getPlayerRoom(veli.m_20148_()));
        assertEquals(Set.of(ali.m_20148_()), rooms.getRoomMembers(room.getId()));

        server.logout(ali);
        // Once the last member logs out, the room can no longer be found by its id.
        assertNull(rooms.findRoomById(room.getId()));
    }

    /** Ali at x=0 and Veli at veliX, both with a radio and in one room, over a powered red tower at each x given. */
    private void scene(int veliX, int... redTowers) {
        // A new server each call clears every tower and player from the previous scene in the same
        // test.
        server = new MinecraftServer();
        for (int x : redTowers) {
            tower(ModBlocks.GIVER_RED, x, true);
        }
        ali = player("Ali", 0, true);
        // The password "" makes the room open, so member() can join anyone with "".
        room = rooms.createRoom("Kanal", "", ali.m_20148_(), GiverColor.RED);
        veli = member(player("Veli", veliX, true));
    }

    private void tower(RegistryObject<Item> giver, int x, boolean powered) {
        BlockPos pos = new BlockPos(x, 63, 0);
        ((BlockItem) giver.get()).place(new BlockPlaceContext(server.level(), pos));
        if (powered) {
            server.level().power(pos);
        }
    }

    private ServerPlayer player(String name, int x, boolean radio) {
        ServerPlayer player = server.join(name, new BlockPos(x, 64, 0));
        if (radio) {
            player.m_150109_().add(new ItemStack(StaticRadio.RADIO.get()));
        }
        return player;
    }

    private ServerPlayer member(ServerPlayer player) {
        // joinRoom's result is ignored here; the scenes rely on the open room accepting "".
        rooms.joinRoom(room.getId(), player.m_20148_(), "");
        return player;
    }
}
