/*
 * Client screen that lists the rooms on the nearby tower's network and lets the player join,
 * create or leave one. Opening the screen sends a RequestRoomListPacket and builds the buttons
 * from empty state. When the reply arrives, its handler calls updateRoomList, which stores the
 * color, the rooms and the current room id and then rebuilds every button. The join and leave
 * actions send their packet and then queue another list request, so the screen refreshes from the
 * server's answer.
 */
package com.example.staticradio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class RadioScreen extends Screen {

    /**
     * This is null until the first reply arrives, and null again when the server found no tower.
     * It decides whether room buttons are built, whether create works and what the header says.
     */
    private GiverColor networkColor;
    private List<RoomListResponsePacket.RoomInfo> rooms = new ArrayList<>();
    private UUID currentRoomId;

    // Butonlar
    private final List<Button> roomButtons = new ArrayList<>();
    private Button createButton;
    private Button leaveButton;

    public RadioScreen() {
        super(Component.m_237113_("Radio"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Sunucudan oda listesini iste
        ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
        // On a new screen networkColor is still null, so this first pass builds no room rows.
        rebuildButtons();
    }

    private void rebuildButtons() {
        // roomButtons is cleared together with the m_169413_ call, so it holds only the rows of
        // the latest rebuild.
        m_169413_();
        roomButtons.clear();

        int centerX = this.f_96543_ / 2;
        int startY = 60;

        // Oda butonları (yalnızca ağ varsa)
        if (networkColor != null) {
            int y = startY;
            for (RoomListResponsePacket.RoomInfo room : rooms) {
                // equals is called on the room's id, so a null currentRoomId never matches and no
                // row gets the check mark.
                boolean isCurrentRoom = room.id.equals(currentRoomId);
                String text = (room.hasPassword ? "§c🔒 " : "§a🔓 ") +
                        "§f" + room.name + " §7[" + room.memberCount + "]" +
                        (isCurrentRoom ? " §a✓" : "");

                Button btn = Button.m_253074_(Component.m_237113_(text), b -> {
                    joinRoom(room);
                }).m_252987_(centerX - 130, y, 260, 22).m_253136_();
                m_142416_(btn);
                roomButtons.add(btn);
                y += 25;

                // Rows are 25 px apart. With a height of 240 the limit is 140, so rows land at 60,
                // 85, 110 and 135 before the loop stops, which keeps the list above the buttons at
                // height - 70.
                if (y > this.f_96544_ - 100) break; // Alana sığmıyorsa kes
            }
        }

        // Oluştur butonu
        createButton = Button.m_253074_(Component.m_237113_("§a+ CREATE ROOM"), b -> {
            // Without a tower, the click only posts a chat line to the local player and
            // CreateRoomScreen is not opened.
            if (networkColor == null) {
                if (f_96541_ != null && f_96541_.f_91074_ != null) {
                    f_96541_.f_91074_.m_5661_(
                            Component.m_237113_("§cNo active tower nearby!"), false);
                }
                return;
            }
            f_96541_.m_91152_(new CreateRoomScreen(this));
        }).m_252987_(centerX - 130, this.f_96544_ - 70, 125, 22).m_253136_();
        m_142416_(createButton);

        // Ayrıl butonu
        leaveButton = Button.m_253074_(Component.m_237113_("§c⏏ LEAVE ROOM"), b -> {
            ModNetworking.INSTANCE.sendToServer(new LeaveRoomPacket());
            // The refresh request goes out after LeaveRoomPacket on the same channel, so the reply
            // should reflect the leave.
            f_96541_.execute(() -> {
                ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
            });
        }).m_252987_(centerX + 5, this.f_96544_ - 70, 125, 22).m_253136_();
        // f_93623_ follows currentRoomId, so this flag is false whenever the last reply named no
        // room.
        leaveButton.f_93623_ = currentRoomId != null;
        m_142416_(leaveButton);

        // Kapat butonu
        m_142416_(Button.m_253074_(Component.m_237113_("§7Close"), b -> m_7379_())
                .m_252987_(centerX - 50, this.f_96544_ - 40, 100, 20).m_253136_());

        // Yenile butonu
        m_142416_(Button.m_253074_(Component.m_237113_("§b⟳"), b -> {
            ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
        }).m_252987_(this.f_96543_ - 30, 10, 20, 20).m_253136_());
    }

    private void joinRoom(RoomListResponsePacket.RoomInfo room) {
        // Rooms with a password go to JoinRoomScreen. Open rooms are joined at once with an empty
        // password string, followed by a list refresh.
        if (room.hasPassword) {
            f_96541_.m_91152_(new JoinRoomScreen(this, room));
        } else {
            ModNetworking.INSTANCE.sendToServer(new JoinRoomPacket(room.id, ""));
            f_96541_.execute(() -> {
                ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
            });
        }
    }

    public void updateRoomList(GiverColor color, List<RoomListResponsePacket.RoomInfo> roomList, UUID currentRoomId) {
        this.networkColor = color;
        // The list is stored as given, not copied, and the next rebuildButtons call reads it.
        this.rooms = roomList;
        this.currentRoomId = currentRoomId;
        rebuildButtons();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;

        // Modern header
        guiGraphics.m_280509_(0, 0, this.f_96543_, 50, 0xCC000000);

        String title = "§f📻 §lSTATIC RADIO";
        if (networkColor != null) {
            title += " §7- " + networkColor.getDisplayName() + " §7NETWORK";
        } else {
            title += " §c- NO SIGNAL";
        }
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(title), centerX, 20, 0xFFFFFF);

        // Bilgi mesajı
        if (networkColor == null) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§cNo active radio tower nearby"), centerX, this.f_96544_ / 2, 0xFF5555);
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§7Place a Giver block and power it with redstone"), centerX, this.f_96544_ / 2 + 15, 0xAAAAAA);
        } else if (rooms.isEmpty()) {
            // This hint appears only when a tower was found but its network has no rooms.
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§7No rooms available"), centerX, this.f_96544_ / 2, 0xAAAAAA);
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§7Create one with the button below!"), centerX, this.f_96544_ / 2 + 15, 0x888888);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
