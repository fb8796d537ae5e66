package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's Inventory: the 36 main slots, the selected one in the main hand, and the offhand. */
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.f_41583_));
    public int selected;

    /** Puts the stack in the first empty main slot. */
    public void add(ItemStack stack) {
        f_35974_.set(f_35974_.indexOf(ItemStack.f_41583_), stack);
    }
}
