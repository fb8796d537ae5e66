package com.example.staticradio;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Bir telsiz odası. The owner is a member from the start, and RoomManager deletes the room once
 * its last member leaves.
 */
public class Room {
    private final UUID id = UUID.randomUUID();
    private final String name;
    private final String password;
    private final GiverColor networkColor;
    private final Set<UUID> members = new HashSet<>();

    public Room(String name, String password, UUID ownerId, GiverColor networkColor) {
        this.name = name;
        this.password = password;
        this.networkColor = networkColor;
        this.members.add(ownerId);
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GiverColor getNetworkColor() {
        return networkColor;
    }

    // Null and "" both mean an open room, since the packets send "" for no password.
    public boolean hasPassword() {
        return password != null && !password.isEmpty();
    }

    public boolean checkPassword(String password) {
        return Objects.equals(this.password, password);
    }

    // ==================== ÜYELER ====================

    public void addMember(UUID playerId) {
        members.add(playerId);
    }

    public void removeMember(UUID playerId) {
        members.remove(playerId);
    }

    public boolean isMember(UUID playerId) {
        return members.contains(playerId);
    }

    public Set<UUID> getMembers() {
        return members;
    }

    public int getMemberCount() {
        return members.size();
    }

    public boolean isEmpty() {
        return members.isEmpty();
    }
}
