package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Stand-in for the game's BlockPlaceContext: where and in which level a block is being placed. */
public record BlockPlaceContext(Level level, BlockPos pos) {
}
