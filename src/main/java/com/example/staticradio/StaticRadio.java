/*
 * Mod entry point under the id staticradio. It declares the radio item in ModBlocks' item register
 * with a stack size of one. Its constructor attaches ModBlocks' registers to the mod event bus and
 * sets up ModNetworking.
 */
package com.example.staticradio;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

@Mod("staticradio")
public class StaticRadio {

    // Telsiz, one to a stack
    public static final RegistryObject<Item> RADIO = ModBlocks.ITEMS.register("radio",
            () -> new RadioItem(new Item.Properties().m_41487_(1)));

    public StaticRadio() {
        ModBlocks.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModNetworking.register();
    }
}
