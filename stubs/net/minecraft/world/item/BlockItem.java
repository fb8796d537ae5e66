package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the game's BlockItem: an item that places its block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** The state this item would place: the block's default state. */
    protected BlockState m_5965_(BlockPlaceContext context) {
        return block.defaultState();
    }

    /** Used on a position, as the game does: puts the state from m_5965_ there; null places nothing. */
    public boolean place(BlockPlaceContext context) {
        BlockState state = m_5965_(context);
        if (state == null) {
            return false;
        }
        context.level().setBlock(context.pos(), state);
        return true;
    }
}
