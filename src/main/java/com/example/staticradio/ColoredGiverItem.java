/*
 * Block item that places a giver block already set to its own color. The placement state from the
 * parent class gets COLOR replaced with this item's color, and a null state is passed through
 * unchanged.
 */
package com.example.staticradio;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ColoredGiverItem extends BlockItem {
    private final GiverColor color;

    public ColoredGiverItem(Block block, Item.Properties properties, GiverColor color) {
        super(block, properties);
        this.color = color;
    }

    @Override
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState state = super.m_5965_(context);
        if (state != null) {
            return state.m_61124_(GiverBlock.COLOR, this.color);
        }
        return null;
    }

    public GiverColor getColor() {
        return color;
    }
}
