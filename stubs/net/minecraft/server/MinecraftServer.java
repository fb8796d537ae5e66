package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Stand-in for the game's server: its overworld level and the players online. */
public class MinecraftServer {
    private final Level level = new Level();
    private final PlayerList players = new PlayerList();

    public Level level() {
        return level;
    }

    public PlayerList m_6846_() {
        return players;
    }

    public ServerPlayer join(String name, BlockPos pos) {
        return join(name, pos, level);
    }

    /** A player who joins in another level, as in another dimension. */
    public ServerPlayer join(String name, BlockPos pos, Level in) {
        ServerPlayer player = new ServerPlayer(this, name, pos, in);
        players.m_11314_().add(player);
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        players.m_11314_().remove(player);
    }
}
