package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for the game's LocalPlayer: the client's own view of its server player, in the client's level. */
public class LocalPlayer extends Player {
    public LocalPlayer(ServerPlayer player, Level clientLevel) {
        super(clientLevel, player.m_20183_(), player.m_20148_(), player.m_7755_().getString(), player.m_150109_(),
                player.seen);
    }
}
