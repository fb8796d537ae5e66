/*
 * Tests RoomManager directly with random player UUIDs and no server. A new room holds its owner
 * and is listed under its own colour only. A failed join returns an error message and leaves the
 * player where they were, while a successful join moves them out of their old room. A room is
 * deleted only when its last member leaves.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class RoomManagerTest {
    private final RoomManager rooms = RoomManager.getInstance();

    @Test
    void creatingARoomMakesTheOwnerAMemberListedUnderItsColourOnly() {
        UUID owner = UUID.randomUUID();
        // The owner becomes a member without any join call.
        Room room = rooms.createRoom("Kamp", "", owner, GiverColor.PINK);

        assertEquals(Set.of(owner), rooms.getRoomMembers(room.getId()));
        assertEquals(room, rooms.getPlayerRoom(owner));
        assertTrue(rooms.getRoomsByColor(GiverColor.PINK).contains(room));
        assertFalse(rooms.getRoomsByColor(GiverColor.GREEN).contains(room));
    }

    @Test
    void aFailedJoinGivesTheErrorAndKeepsThePlayersRoom() {
        UUID player = UUID.randomUUID();
        Room open = rooms.createRoom("Açık", "", UUID.randomUUID(), GiverColor.RED);
        Room locked = rooms.createRoom("Gizli", "1234", UUID.randomUUID(), GiverColor.RED);
        // joinRoom returns null on success. A null password joins the open room even though
        // Room.checkPassword("" against null) would be false.
        assertNull(rooms.joinRoom(open.getId(), player, null));

        assertEquals("Room not found", rooms.joinRoom(UUID.randomUUID(), player, ""));
        // Each failed join returns its message instead of null.
        assertEquals("Wrong password", rooms.joinRoom(locked.getId(), player, "0000"));
        // After both failures the player is still in the open room.
        assertEquals(open, rooms.getPlayerRoom(player));

        assertNull(rooms.joinRoom(locked.getId(), player, "1234"));
        assertEquals(locked, rooms.getPlayerRoom(player));
        // A successful join moves the player out of the open room, back to its owner alone.
        assertEquals(1, open.getMemberCount());
    }

    @Test
    void leavingDeletesARoomOnlyWhenItBecomesEmpty() {
        UUID owner = UUID.randomUUID();
        UUID guest = UUID.randomUUID();
        Room room = rooms.createRoom("Kamp", "", owner, GiverColor.YELLOW);
        rooms.joinRoom(room.getId(), guest, "");

        // The owner leaving does not delete a room the guest is still in.
        rooms.leaveCurrentRoom(owner);
        assertNull(rooms.getPlayerRoom(owner));
        assertEquals(Set.of(guest), rooms.getRoomMembers(room.getId()));

        rooms.leaveCurrentRoom(guest);
        assertNull(rooms.findRoomById(room.getId()));
        // The deleted room is also gone from the list under its colour.
        assertFalse(rooms.getRoomsByColor(GiverColor.YELLOW).contains(room));
    }
}
