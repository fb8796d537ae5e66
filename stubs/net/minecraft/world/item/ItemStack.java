package net.minecraft.world.item;

/** Stand-in for the game's ItemStack: one item; the empty stack holds an item that is none of the mod's. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(new Item.Properties()));

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }
}
