package net.minecraft.world.entity.player;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for the game's Player: a position, UUID, name, level and inventory, and what the player sees. */
public abstract class Player {
    private final Level level;
    private final BlockPos pos;
    private final UUID id;
    private final String name;
    private final Inventory inventory;
    /** Each message shown to this player, as the player sees it, kept so that a run can print it. */
    public final List<String> seen;

    protected Player(Level level, BlockPos pos, UUID id, String name, Inventory inventory, List<String> seen) {
        this.level = level;
        this.pos = pos;
        this.id = id;
        this.name = name;
        this.inventory = inventory;
        this.seen = seen;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return pos;
    }

    public UUID m_20148_() {
        return id;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21206_() {
        return inventory.offhand.get(0);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.selected) : m_21206_();
    }

    public void m_5661_(Component message, boolean actionBar) {
        seen.add(message.visible());
    }
}
