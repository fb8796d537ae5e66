/*
 * Declares the mod's registrations under the "staticradio" namespace and attaches them to an event
 * bus. One block, "giver", is registered as a GiverBlock. Four items each wrap that same block and
 * pass a different GiverColor to ColoredGiverItem, so the color is carried by the item and not by
 * separate blocks. Nothing here takes effect until register is called with a bus.
 */
package com.example.staticradio;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Entries added to this list are only recorded here; they reach the game registry only after
     * register(eventBus) attaches the list to a bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "staticradio");

    // İtemler için ayrı register
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "staticradio");

    // Renkli Giver blokları (aynı block, farklı itemler)
    public static final RegistryObject<Block> GIVER_BLOCK = BLOCKS.register("giver",
            () -> new GiverBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(3.5f)
                    .m_60918_(SoundType.f_56743_)));

    // Sarı Giver (YELLOW)
    public static final RegistryObject<Item> GIVER_YELLOW = ITEMS.register("giver_yellow",
            () -> new ColoredGiverItem(GIVER_BLOCK.get(), new Item.Properties(), GiverColor.YELLOW));

    // Kırmızı Giver (RED)
    public static final RegistryObject<Item> GIVER_RED = ITEMS.register("giver_red",
            () -> new ColoredGiverItem(GIVER_BLOCK.get(), new Item.Properties(), GiverColor.RED));

    // Pembe Giver (PINK)
    public static final RegistryObject<Item> GIVER_PINK = ITEMS.register("giver_pink",
            () -> new ColoredGiverItem(GIVER_BLOCK.get(), new Item.Properties(), GiverColor.PINK));

    // Yeşil Giver (GREEN)
    public static final RegistryObject<Item> GIVER_GREEN = ITEMS.register("giver_green",
            () -> new ColoredGiverItem(GIVER_BLOCK.get(), new Item.Properties(), GiverColor.GREEN));

    /**
     * The item suppliers call GIVER_BLOCK.get() when they run during registration, so the block
     * entry must exist by the time the items are created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
