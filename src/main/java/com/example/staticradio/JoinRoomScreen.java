/*
 * Client form for entering a password to join one listed room. It is built from a RoomInfo and
 * shows that room's name and member count. JOIN sends a JoinRoomPacket with the room's id and the
 * typed password, returns to the parent screen, and for a RadioScreen parent queues a fresh room
 * list request. JoinRoomPacket's handler reports the outcome, not this screen.
 */
package com.example.staticradio;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinRoomScreen extends Screen {
    private final Screen parent;
    private final RoomListResponsePacket.RoomInfo roomInfo;
    private EditBox passwordField;

    public JoinRoomScreen(Screen parent, RoomListResponsePacket.RoomInfo info) {
        super(Component.m_237113_("Join Room"));
        this.parent = parent;
        this.roomInfo = info;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        this.passwordField = new EditBox(this.f_96547_, centerX - 100, centerY, 200, 20, Component.m_237113_("Password"));
        this.passwordField.m_94199_(20);
        this.passwordField.m_257771_(Component.m_237113_("Enter password"));
        this.m_142416_(this.passwordField);

        this.m_142416_(Button.m_253074_(Component.m_237113_("§aJOIN"), b -> {
            // The password is sent as typed, even when empty; the server's joinRoom decides
            // whether it matters.
            ModNetworking.INSTANCE.sendToServer(new JoinRoomPacket(roomInfo.id, passwordField.m_94155_()));
            // Returns to the parent right away, before the server has answered.
            this.f_96541_.m_91152_(parent);

            if (parent instanceof RadioScreen) {
                // Sent after the join on the same connection, so the server handles the join first.
                this.f_96541_.execute(() -> {
                    ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
                });
            }
        }).m_252987_(centerX + 10, centerY + 40, 90, 22).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("§7BACK"), b -> {
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 100, centerY + 40, 90, 22).m_253136_());

        this.m_264313_(passwordField);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // The panel is 260×150 around the centre, covering the title at −60, the room lines at −40
        // and −25, the field at 0 and the buttons at +40.
        graphics.m_280509_(centerX - 130, centerY - 70, centerX + 130, centerY + 80, 0xCC000000);

        graphics.m_280653_(this.f_96547_, Component.m_237113_("§f🔒 §lJOIN ROOM"), centerX, centerY - 60, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("§f" + roomInfo.name), centerX, centerY - 40,
                0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("§7Members: " + roomInfo.memberCount), centerX,
                centerY - 25, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, Component.m_237113_("§7Password:"), centerX - 100, centerY - 12, 0xAAAAAA);

        // Widgets are drawn after the panel and text so they sit on top.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
