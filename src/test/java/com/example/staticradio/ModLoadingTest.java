/*
 * Loads the mod for the client side and checks what it registered. The checks cover the giver
 * block and one giver item per GiverColor, each named giver_ plus the colour's m_7912_ value and
 * carrying that colour. They also cover the radio item with a stack size of one, the channel's
 * five message types, and the game-bus handlers.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {

    @Test
    void loadingRegistersTheEntriesTheChannelAndTheHandlers() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);

        assertInstanceOf(GiverBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("staticradio", "giver")));
        for (GiverColor color : GiverColor.values()) {
            Item giver = ForgeRegistries.ITEMS.getValue(new ResourceLocation("staticradio", "giver_" + color.m_7912_()));
            // The cast fails if any colour's giver item is not a ColoredGiverItem.
            assertEquals(color, ((ColoredGiverItem) giver).getColor());
        }
        Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("staticradio", "radio"));
        assertInstanceOf(RadioItem.class, radio);
        assertEquals(1, radio.maxStackSize());

        // A List, so the message types must be registered in exactly this order.
        assertEquals(List.of(CreateRoomPacket.class, JoinRoomPacket.class, LeaveRoomPacket.class,
                RequestRoomListPacket.class, RoomListResponsePacket.class), ModNetworking.INSTANCE.types());
        // Handlers are compared as a set of Class.method names, so their order is free, but any
        // extra or missing subscriber fails.
        assertEquals(Set.of("ChatManager.onChat", "ChatManager.onPlayerLogout", "RadioHUD.onRenderHud"),
                MinecraftForge.EVENT_BUS.subscribers().stream().map(ModLoadingTest::name).collect(Collectors.toSet()));
    }

    private static String name(Method method) {
        // Gives names such as RadioHUD.onRenderHud, built from the declaring class's simple name.
        return method.getDeclaringClass().getSimpleName() + "." + method.getName();
    }
}
