/*
 * Tests the giver towers. A player uses a giver item on a position to place the giver block in
 * that item's colour. One display tick of a client next to the tower then records particles, which
 * appear only when the tower is powered and depend on its colour. Each place call starts from a
 * new server with one player, Usta, at x 0.
 */
package com.example.staticradio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

class TowerTest {
    /**
     * The tower sits two blocks from the builder at the builder's own height.
     */
    private static final BlockPos TOWER = new BlockPos(2, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
    }

    @Test
    void aGiverItemPlacesTheTowerInItsColour() {
        MinecraftServer server = new MinecraftServer();
        place(server, ModBlocks.GIVER_RED, false);

        BlockState placed = server.level().m_8055_(TOWER);
        assertTrue(placed.m_60713_(ModBlocks.GIVER_BLOCK.get()));
        assertEquals(GiverColor.RED, placed.m_61143_(GiverBlock.COLOR));
        // Without a giver item, the block's default colour is YELLOW.
        assertEquals(GiverColor.YELLOW, ModBlocks.GIVER_BLOCK.get().defaultState().m_61143_(GiverBlock.COLOR));
    }

    @Test
    void onlyAPoweredTowerGivesOffItsColoursParticles() {
        // Each entry is a particle type name and its dy. The first particle differs between red
        // and yellow, and the second is the same for both.
        assertEquals(List.of("f_123744_ 0.05", "f_123762_ 0.05"), particles(ModBlocks.GIVER_RED, true));
        assertEquals(List.of("f_123810_ 0.03", "f_123762_ 0.05"), particles(ModBlocks.GIVER_YELLOW, true));
        // An unpowered tower gives off no particles.
        assertEquals(List.of(), particles(ModBlocks.GIVER_GREEN, false));
    }

    /** The particles a player next to a single tower sees in one display tick. */
    private static List<String> particles(RegistryObject<Item> giver, boolean powered) {
        MinecraftServer server = new MinecraftServer();
        // The client belongs to the builder, who is 2 blocks from the tower, well inside
        // displayTick's 32-block range (distance squared up to 1024).
        Minecraft client = new Minecraft(place(server, giver, powered));
        client.displayTick();
        // Particles are read from the client's level, which collects what the display tick
        // spawned.
        return client.f_91074_.m_9236_().particles.stream().map(p -> p.type().name() + " " + p.dy()).toList();
    }

    private static ServerPlayer place(MinecraftServer server, RegistryObject<Item> giver, boolean powered) {
        ServerPlayer builder = server.join("Usta", new BlockPos(0, 64, 0));
        // The giver item goes into the builder's inventory so useOn places it.
        builder.m_150109_().add(new ItemStack(giver.get()));
        builder.useOn(TOWER);
        if (powered) {
            server.level().power(TOWER);
        }
        return builder;
    }
}
