package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

/** Stand-in for the game's ServerPlayer: a player on the server, who chats and uses items on blocks. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name, BlockPos pos, Level level) {
        super(level, pos, UUID.randomUUID(), name, new Inventory(), new ArrayList<>());
        this.server = server;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public void m_213846_(Component message) {
        seen.add(message.visible());
    }

    /** Sends chat as the game does: ServerChatEvent first, then, unless it is cancelled, "<name> message" to all. */
    public void chat(String message) {
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(this, Component.m_237113_(message)))) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                player.m_213846_(Component.m_237113_("<" + m_7755_().getString() + "> " + message));
            }
        }
    }

    /** Uses the item in the main hand on pos: a block item places its block there. */
    public void useOn(BlockPos pos) {
        if (m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof BlockItem item) {
            item.place(new BlockPlaceContext(m_9236_(), pos));
        }
    }
}
