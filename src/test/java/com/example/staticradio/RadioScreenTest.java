/*
 * Drives the radio screens by clicks and typing. The checks cover listing the rooms of the network
 * under the player's tower, creating a room there, joining open and locked rooms, and leaving.
 * Each test gets a new server with one powered red tower at x 0. Ali and Veli stand next to it,
 * and Can is 300 blocks away. Every player has a radio and a client. Outcomes are read from the
 * last line each player received and from the strings the open screen draws.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The radio screen's jobs, clicked through as players would, near a red tower (Ali, Veli) and far from any (Can). */
class RadioScreenTest {
    /**
     * RoomManager is one instance shared by all tests, which is why logOut must run after each
     * one.
     */
    private final RoomManager rooms = RoomManager.getInstance();
    private MinecraftServer server;
    private ServerPlayer ali, veli, can;
    private Minecraft aliClient, veliClient, canClient;

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
    }

    @BeforeEach
    void world() {
        server = new MinecraftServer();
        BlockPos tower = new BlockPos(0, 63, 0);
        ((BlockItem) ModBlocks.GIVER_RED.get()).place(new BlockPlaceContext(server.level(), tower));
        server.level().power(tower);
        // Ali at 0 and Veli at 4 are next to the tower; Can at 300 is out of reach.
        ali = player("Ali", 0);
        veli = player("Veli", 4);
        can = player("Can", 300);
        aliClient = new Minecraft(ali);
        veliClient = new Minecraft(veli);
        canClient = new Minecraft(can);
    }

    @AfterEach
    void logOut() {
        // Every player is logged out so the rooms they belong to empty and are deleted before the
        // next test; ChatTest shows that logout leaves a room and that an emptied room is deleted.
        List.copyOf(server.m_6846_().m_11314_()).forEach(server::logout);
    }

    @Test
    void theRadioListsTheRoomsOfTheNearestTowersNetwork() {
        aliClient.use(InteractionHand.MAIN_HAND);
        assertInstanceOf(RadioScreen.class, aliClient.f_91080_);
        // Opening the screen sets the client's current network to the colour of the tower in
        // reach.
        assertEquals(GiverColor.RED, ClientData.currentNetworkColor);
        List<String> shown = screen(aliClient);
        assertTrue(shown.contains("📻 STATIC RADIO - Kırmızı NETWORK"), shown::toString);
        assertTrue(shown.contains("No rooms available"), shown::toString);

        rooms.createRoom("Kamp", "1234", veli.m_20148_(), GiverColor.RED);
        rooms.createRoom("Bahçe", "", can.m_20148_(), GiverColor.GREEN);
        // Rooms made straight on the server appear only after ⟳ asks again. Bahçe is on the green
        // network, so it stays hidden from the red one.
        aliClient.click("⟳");
        shown = screen(aliClient);
        // 🔒 marks a room with a password, and [1] is its member count.
        assertTrue(shown.contains("🔒 Kamp [1]"), shown::toString);
        assertFalse(shown.stream().anyMatch(s -> s.contains("Bahçe")), shown::toString);

        canClient.use(InteractionHand.MAIN_HAND);
        shown = screen(canClient);
        assertTrue(shown.contains("📻 STATIC RADIO - NO SIGNAL"), shown::toString);
        assertFalse(shown.stream().anyMatch(s -> s.contains("Kamp") || s.contains("Bahçe")), shown::toString);
        // Opening the radio out of reach clears the network colour back to null.
        assertNull(ClientData.currentNetworkColor);
    }

    @Test
    void aRoomIsCreatedOnTheNearestTowersNetwork() {
        canClient.use(InteractionHand.MAIN_HAND);
        canClient.click("CREATE ROOM");
        assertInstanceOf(RadioScreen.class, canClient.f_91080_);
        // The screen refuses by itself: it stays open, and the message has no [Radio] prefix and
        // is the only line Can has seen.
        assertEquals(List.of("No active tower nearby!"), can.seen);
        // Sending the packet directly skips the screen's check; the server refuses too and adds
        // the [Radio] prefix.
        canClient.run(() -> ModNetworking.INSTANCE.sendToServer(new CreateRoomPacket("Uzak", "")));
        assertEquals("[Radio] No active tower nearby!", last(can));

        aliClient.use(InteractionHand.MAIN_HAND);
        aliClient.click("CREATE ROOM");
        aliClient.click("CREATE");
        assertInstanceOf(CreateRoomScreen.class, aliClient.f_91080_);
        // An empty name keeps CreateRoomScreen open with an unprefixed message.
        assertEquals("Name cannot be empty!", last(ali));

        // Clicking a field's label gives it focus before typing.
        aliClient.click("Room Name");
        aliClient.type("Kamp");
        aliClient.click("Password");
        aliClient.type("1234");
        aliClient.click("CREATE");
        assertEquals("[Radio] Created room 'Kamp' on Kırmızı network", last(ali));
        assertInstanceOf(RadioScreen.class, aliClient.f_91080_);
        // ✓ marks the room the viewer is in.
        assertTrue(screen(aliClient).contains("🔒 Kamp [1] ✓"));
        assertTrue(rooms.getPlayerRoom(ali.m_20148_()).checkPassword("1234"));
    }

    @Test
    void anOpenRoomJoinsAtAClickAndALockedOneAsksForItsPassword() {
        Room open = rooms.createRoom("Açık", "", ali.m_20148_(), GiverColor.RED);
        Room locked = rooms.createRoom("Gizli", "1234", can.m_20148_(), GiverColor.RED);
        veliClient.use(InteractionHand.MAIN_HAND);
        veliClient.click("Açık");
        assertEquals("[Radio] Joined room 'Açık'", last(veli));
        // [2] counts Ali, the owner, and Veli.
        assertTrue(screen(veliClient).contains("🔓 Açık [2] ✓"));

        veliClient.click("Gizli");
        assertInstanceOf(JoinRoomScreen.class, veliClient.f_91080_);
        veliClient.type("0000");
        veliClient.click("JOIN");
        assertEquals("[Radio] Wrong password", last(veli));
        // A wrong password leaves Veli in the room he was already in.
        assertEquals(open, rooms.getPlayerRoom(veli.m_20148_()));

        // A random room id matches no room, and Veli's room is kept again.
        veliClient.run(() -> ModNetworking.INSTANCE.sendToServer(new JoinRoomPacket(UUID.randomUUID(), "")));
        assertEquals("[Radio] Room not found", last(veli));
        assertEquals(open, rooms.getPlayerRoom(veli.m_20148_()));

        veliClient.click("Gizli");
        veliClient.type("1234");
        veliClient.click("JOIN");
        assertEquals("[Radio] Joined room 'Gizli'", last(veli));
        assertEquals(locked, rooms.getPlayerRoom(veli.m_20148_()));
        // Joining Gizli moved Veli out of Açık, which keeps only Ali.
        assertEquals(1, open.getMemberCount());
    }

    @Test
    void leavingWorksOnlyInARoomAndARoomLeftEmptyDisappears() {
        aliClient.use(InteractionHand.MAIN_HAND);
        // click returns false and nothing is sent while Ali is in no room.
        assertFalse(aliClient.click("LEAVE ROOM"));
        assertEquals(List.of(), ali.seen);
        aliClient.run(() -> ModNetworking.INSTANCE.sendToServer(new LeaveRoomPacket()));
        assertEquals("[Radio] You're not in a room", last(ali));

        Room room = rooms.createRoom("Kamp", "", ali.m_20148_(), GiverColor.RED);
        rooms.joinRoom(room.getId(), veli.m_20148_(), "");
        // ⟳ is needed so the screen learns Ali is now in Kamp; after that, LEAVE ROOM acts.
        aliClient.click("⟳");
        assertTrue(aliClient.click("LEAVE ROOM"));
        assertEquals("[Radio] Left room 'Kamp'", last(ali));
        // Kamp stays, unlocked, with Veli as its one member.
        assertTrue(screen(aliClient).contains("🔓 Kamp [1]"));

        veliClient.use(InteractionHand.MAIN_HAND);
        veliClient.click("LEAVE ROOM");
        assertEquals("[Radio] Left room 'Kamp'", last(veli));
        assertTrue(screen(veliClient).contains("No rooms available"));
        // Veli was the last member, so leaving deleted Kamp.
        assertNull(rooms.findRoomById(room.getId()));
    }

    private ServerPlayer player(String name, int x) {
        ServerPlayer player = server.join(name, new BlockPos(x, 64, 0));
        player.m_150109_().add(new ItemStack(StaticRadio.RADIO.get()));
        return player;
    }

    private static List<String> screen(Minecraft client) {
        GuiGraphics graphics = new GuiGraphics();
        // Only the open screen is drawn, without HUD overlays; f_91080_ must not be null.
        client.f_91080_.m_88315_(graphics, 0, 0, 0);
        return graphics.strings;
    }

    private static String last(ServerPlayer player) {
        // Throws IndexOutOfBoundsException when the player has seen no line yet.
        return player.seen.get(player.seen.size() - 1);
    }
}
