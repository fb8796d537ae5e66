/*
 * Checks the HUD lines drawn in a frame. A player without a radio sees nothing, a player with a
 * radio but out of reach of any tower sees No Signal, and a player with a radio near a powered red
 * tower and in a room sees the network and room name. Ali is next to the only tower at x 0, and
 * Can is 300 blocks away from it.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class RadioHUDTest {

    @Test
    void theHudShowsTheNetworkAndRoomOnlyToAPlayerWithARadio() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        BlockPos tower = new BlockPos(0, 63, 0);
        ((BlockItem) ModBlocks.GIVER_RED.get()).place(new BlockPlaceContext(server.level(), tower));
        server.level().power(tower);
        ServerPlayer ali = server.join("Ali", new BlockPos(0, 64, 0));
        ServerPlayer can = server.join("Can", new BlockPos(300, 64, 0));
        Minecraft aliClient = new Minecraft(ali);
        Minecraft canClient = new Minecraft(can);

        // Ali stands next to the powered tower but has no radio yet, so nothing is drawn.
        assertEquals(List.of(), aliClient.frame().strings);

        can.m_150109_().add(new ItemStack(StaticRadio.RADIO.get()));
        // Can gets a radio, but no tower is in reach at 300 blocks.
        assertEquals(List.of("📻 No Signal"), canClient.frame().strings);

        // The HUD looks for a tower at most once a second.
        Thread.sleep(1100);
        // Only the offhand holds the radio, which is enough for the HUD.
        ali.m_150109_().offhand.set(0, new ItemStack(StaticRadio.RADIO.get()));
        // The room is created straight on the server with Ali as owner, not through the screen.
        RoomManager.getInstance().createRoom("Kamp", "", ali.m_20148_(), GiverColor.RED);
        // The radio screen is opened from the offhand and closed before the frame, so the frame
        // holds only the two HUD lines.
        aliClient.use(InteractionHand.OFF_HAND);
        aliClient.click("Close");
        assertEquals(List.of("📻 Kırmızı Network", "In: Kamp"), aliClient.frame().strings);
    }
}
