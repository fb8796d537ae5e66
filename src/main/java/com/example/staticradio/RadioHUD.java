/*
 * Draws a small status box in the top right corner for a player carrying a RadioItem. It shows the
 * color of the nearest active tower and the room name the client last received. Drawing runs every
 * frame after the hotbar overlay, but the tower lookup in updateCache runs only about once a
 * second, and drawing reads only the two cached fields.
 */
package com.example.staticradio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "staticradio", value = Dist.CLIENT)
public class RadioHUD {

    /**
     * A null color means no tower was found. A null room name shrinks the box to its one-line
     * height.
     */
    private static String cachedRoomName = null;
    private static GiverColor cachedColor = null;
    private static long lastUpdate = 0;
    private static final long UPDATE_INTERVAL = 1000; // 1 saniyede bir

    @SubscribeEvent
    public static void onRenderHud(RenderGuiOverlayEvent.Post event) {
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // Sadece radyo varsa göster
        boolean hasRadio = false;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof RadioItem) {
                hasRadio = true;
                break;
            }
        }
        // The box appears when a RadioItem is in the scanned inventory list or in the stack
        // returned by m_21206_; otherwise the method returns and the cache is left untouched.
        if (!hasRadio && !(player.m_21206_().m_41720_() instanceof RadioItem)) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();

        // Cache güncelle
        long now = System.currentTimeMillis();
        // lastUpdate starts at 0, so the first drawn frame always refreshes; after that, more than
        // 1000 ms of wall-clock time must pass between refreshes.
        if (now - lastUpdate > UPDATE_INTERVAL) {
            updateCache(player);
            lastUpdate = now;
        }

        // Modern HUD çizimi
        int x = screenWidth - 150;
        int y = 10;
        int width = 140;
        // With a screenWidth of 427, x is 277 and the box spans 277 to 417, which leaves a 10 px
        // right margin. The second text line at y + 22 needs the taller 38 px box.
        int height = cachedRoomName != null ? 38 : 24;

        // Arka plan
        graphics.m_280509_(x, y, x + width, y + height, 0xAA000000);

        // Üst kısımda renkli çizgi
        graphics.m_280509_(x, y, x + width, y + 2, 0xFFFFFFFF);
        // The white strip is drawn first and then painted over with the network color. OR-ing in
        // 0xFF000000 makes the strip fully opaque whatever the top byte of getColor() is.
        if (cachedColor != null) {
            graphics.m_280509_(x, y, x + width, y + 2, 0xFF000000 | cachedColor.getColor());
        }

        // Ağ bilgisi
        String netText;
        int textColor;
        if (cachedColor != null) {
            netText = "📻 " + cachedColor.getDisplayName() + " §7Network";
            textColor = cachedColor.getColor();
        } else {
            netText = "§c📻 No Signal";
            textColor = 0xFF5555;
        }

        graphics.m_280430_(mc.f_91062_, Component.m_237113_(netText), x + 5, y + 7, textColor);

        // Oda bilgisi
        if (cachedRoomName != null) {
            graphics.m_280430_(mc.f_91062_, Component.m_237113_("§7In: §f" + cachedRoomName), x + 5, y + 22, 0xFFFFFF);
        }
    }

    private static void updateCache(LocalPlayer player) {
        if (player.m_9236_() == null) {
            cachedColor = null;
            cachedRoomName = null;
            return;
        }

        // The same radius as RequestRoomListPacket, so the HUD and the room list agree on whether a
        // tower exists.
        BlockPos kule = ChatManager.bulYakinAktifKule(player.m_9236_(), player.m_20183_(), ChatManager.KULE_KAPSAMA_ALANI);
        // Finding no tower clears both fields, so the HUD shows No Signal even while ClientData
        // still holds a room name.
        if (kule == null) {
            cachedColor = null;
            cachedRoomName = null;
            return;
        }

        BlockState state = player.m_9236_().m_8055_(kule);
        cachedColor = state.m_61143_(GiverBlock.COLOR);
        // ClientData.currentRoomName changes only when a RoomListResponsePacket arrives, so this
        // name can lag behind the player's room on the server.
        cachedRoomName = ClientData.currentRoomName; // ClientData'dan oda adını al
    }
}
