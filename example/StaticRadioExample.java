/*
 * Runs one scripted session against the mod. It loads the mod for the client side, starts a server
 * with three players, and has Ayse place and power two red towers. It gives every player a radio
 * and a client, then drives Ayse's client to create the room Kamp and Mert's client to join it
 * from the list. Ayse then chats, and the program prints every line each player received and the
 * text of Ayse's HUD. Each step relies on the ones before it: the towers must be powered before a
 * room exists on their network, and the room must exist before Mert can click it.
 */
import java.util.List;

import com.example.staticradio.ModBlocks;
import com.example.staticradio.StaticRadio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The example: plays the game's part, through the stand-in in stubs/, for one short session, and
 * prints what each player sees.
 */
public class StaticRadioExample {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        // Mert stands 60 blocks along x from Ayse. Can is 10 blocks from Ayse (8 along x and 6
        // along z), holds a radio, and never joins the room.
        ServerPlayer ayse = server.join("Ayse", new BlockPos(0, 64, 0));
        ServerPlayer mert = server.join("Mert", new BlockPos(60, 64, 0));
        ServerPlayer can = server.join("Can", new BlockPos(8, 64, 6));

        // Ayse places two red towers 60 blocks apart with giver_red, and redstone powers them.
        ayse.m_150109_().add(new ItemStack(ModBlocks.GIVER_RED.get()));
        // The towers sit at y 63, one block under the players, and their 60-block gap is inside
        // the 64-block limit that ChatTest checks.
        for (BlockPos tower : List.of(new BlockPos(0, 63, 2), new BlockPos(60, 63, 2))) {
            ayse.useOn(tower);
            server.level().power(tower);
        }
        for (ServerPlayer player : List.of(ayse, mert, can)) {
            // Slot 0 of f_35974_ holds the radio for all three players, so each can use it and
            // hear by radio.
            player.m_150109_().f_35974_.set(0, new ItemStack(StaticRadio.RADIO.get()));
        }
        Minecraft ayseClient = new Minecraft(ayse);
        Minecraft mertClient = new Minecraft(mert);
        // This client is never referenced again, but its constructor still registers it under
        // Can's UUID in the client map.
        new Minecraft(can);

        // The use runs as Ayse's client and opens RadioScreen, since RadioItem opens the screen on
        // the client level.
        ayseClient.use(InteractionHand.MAIN_HAND);
        show("Ayse's radio", ayseClient);
        ayseClient.click("CREATE ROOM");
        // The text goes to whichever widget has focus; no field is clicked first.
        ayseClient.type("Kamp");
        ayseClient.click("CREATE");
        show("Ayse's radio", ayseClient);
        ayseClient.click("Close");

        mertClient.use(InteractionHand.MAIN_HAND);
        // Kamp has no password, so one click on its list entry joins it.
        mertClient.click("Kamp");
        show("Mert's radio", mertClient);
        mertClient.click("Close");

        // The line reaches Mert by radio through the two towers; Can is not in Kamp.
        ayse.chat("Merhaba, beni duyan var mı?");
        for (ServerPlayer player : List.of(ayse, mert, can)) {
            System.out.println(player.m_7755_().getString() + " saw:");
            player.seen.forEach(line -> System.out.println("  " + line));
        }
        // frame() posts every overlay event and then draws the open screen, which is closed by
        // now, so only HUD text is printed.
        System.out.println("Ayse's HUD: " + String.join(" | ", ayseClient.frame().strings));
    }

    /** The open screen alone, so that the HUD's first frame is the last one. */
    private static void show(String what, Minecraft client) {
        GuiGraphics graphics = new GuiGraphics();
        // The screen's render is called directly instead of frame(), so no overlay event is
        // posted. f_91080_ must be non-null here, and each call comes right after a use or click
        // that leaves a screen open.
        client.f_91080_.m_88315_(graphics, 0, 0, 0);
        System.out.println(what + ": " + String.join(" | ", graphics.strings));
    }
}
