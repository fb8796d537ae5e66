/*
 * Keeps every room in memory, grouped by network color, plus a map from each player to the id of
 * their room. createRoom and joinRoom call leaveCurrentRoom before recording the new room, and
 * playerRoomMap holds one room id per player. When the last member leaves, leaveCurrentRoom
 * deletes the room. Lookups by id scan the lists of every color.
 */
package com.example.staticradio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Oda yöneticisi — tüm odaları takip eder.
 */
public class RoomManager {

    /**
     * The single shared instance used by the packet handlers.
     */
    private static final RoomManager INSTANCE = new RoomManager();

    // Ağa göre odalar
    private final Map<GiverColor, List<Room>> roomsByColor = new HashMap<>();

    // Oyuncunun hangi odada olduğu (playerId -> roomId)
    private final Map<UUID, UUID> playerRoomMap = new HashMap<>();

    private RoomManager() {
        // Tüm renkler için liste oluştur
        for (GiverColor color : GiverColor.values()) {
            // Filling in a list for every GiverColor lets the other methods call roomsByColor.get
            // without a null check.
            roomsByColor.put(color, new ArrayList<>());
        }
    }

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    // ==================== ODA OLUŞTURMA ====================

    public Room createRoom(String name, String password, UUID ownerId, GiverColor networkColor) {
        // Oyuncu eski odadan çıksın
        leaveCurrentRoom(ownerId);

        Room room = new Room(name, password, ownerId, networkColor);
        roomsByColor.get(networkColor).add(room);
        playerRoomMap.put(ownerId, room.getId());
        return room;
    }

    // ==================== ODAYA KATILMA ====================

    public String joinRoom(UUID roomId, UUID playerId, String password) {
        // Odayı bul
        Room room = findRoomById(roomId);
        // Returns an error message for the caller, or null on success, including when the player
        // is already a member.
        if (room == null) return "Room not found";
        if (room.hasPassword() && !room.checkPassword(password)) return "Wrong password";
        // Already a member: leaving first would empty and delete a room of one.
        if (room.isMember(playerId)) return null;

        // Eski odadan çık
        leaveCurrentRoom(playerId);

        // Yeni odaya katıl
        room.addMember(playerId);
        playerRoomMap.put(playerId, room.getId());
        return null; // Başarılı
    }

    // ==================== ODADAN AYRILMA ====================

    public void leaveCurrentRoom(UUID playerId) {
        UUID roomId = playerRoomMap.get(playerId);
        if (roomId == null) return;

        Room room = findRoomById(roomId);
        if (room != null) {
            room.removeMember(playerId);

            // Oda boşaldıysa sil
            if (room.isEmpty()) {
                // The room's own network color selects the list it is removed from.
                roomsByColor.get(room.getNetworkColor()).remove(room);
            }
        }
        // The player's entry is removed even when the stored id no longer matches any room.
        playerRoomMap.remove(playerId);
    }

    // ==================== SORGULAR ====================

    public List<Room> getRoomsByColor(GiverColor color) {
        // Returns a copy, so callers can iterate while rooms are added or removed.
        return new ArrayList<>(roomsByColor.get(color));
    }

    public Room getPlayerRoom(UUID playerId) {
        UUID roomId = playerRoomMap.get(playerId);
        if (roomId == null) return null;
        return findRoomById(roomId);
    }

    public Room findRoomById(UUID roomId) {
        for (List<Room> rooms : roomsByColor.values()) {
            for (Room room : rooms) {
                // Linear scan: with 3 rooms on one color and 2 on another, an unknown id checks
                // all 5 before returning null.
                if (room.getId().equals(roomId)) return room;
            }
        }
        return null;
    }

    public Set<UUID> getRoomMembers(UUID roomId) {
        Room room = findRoomById(roomId);
        // An unknown id gives an empty set rather than null; for a room that is found, its members
        // are copied.
        if (room == null) return new HashSet<>();
        return new HashSet<>(room.getMembers());
    }
}
