/*
 * Client form for naming and creating a room. Initialisation lays out two edit boxes of at most 20
 * characters, plus BACK and CREATE buttons, around the screen centre. CREATE checks the trimmed
 * name locally, sends a CreateRoomPacket, returns to the parent screen and, when the parent is a
 * RadioScreen, queues a room list request. Rendering draws a translucent panel and labels before
 * the widgets.
 */
package com.example.staticradio;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateRoomScreen extends Screen {
    private final Screen parent;
    private EditBox nameField;
    private EditBox passwordField;

    public CreateRoomScreen(Screen parent) {
        super(Component.m_237113_("Create Room"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Positions are offsets from the screen centre, so the layout follows any window size:
        // name field at −30, password field at +10, buttons at +50.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        this.nameField = new EditBox(this.f_96547_, centerX - 100, centerY - 30, 200, 20, Component.m_237113_("Room Name"));
        this.nameField.m_94199_(20);
        this.nameField.m_257771_(Component.m_237113_("Room Name"));
        this.m_142416_(this.nameField);

        this.passwordField = new EditBox(this.f_96547_, centerX - 100, centerY + 10, 200, 20,
                Component.m_237113_("Password (optional)"));
        this.passwordField.m_94199_(20);
        this.passwordField.m_257771_(Component.m_237113_("Password (leave empty for public)"));
        this.m_142416_(this.passwordField);

        this.m_142416_(Button.m_253074_(Component.m_237113_("§aCREATE"), b -> {
            // Only the name is trimmed; the password is sent exactly as typed, so an empty box
            // goes out as an empty string.
            String name = this.nameField.m_94155_().trim();
            // A name that is empty or only spaces sends nothing and keeps the screen open. A local
            // message is shown only when the client player exists.
            if (name.isEmpty()) {
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§cName cannot be empty!"), false);
                }
                return;
            }

            ModNetworking.INSTANCE.sendToServer(new CreateRoomPacket(name, this.passwordField.m_94155_()));
            this.f_96541_.m_91152_(parent);

            if (parent instanceof RadioScreen) {
                // The list request goes out after the create packet on the same connection, so the
                // server handles the create first.
                this.f_96541_.execute(() -> {
                    ModNetworking.INSTANCE.sendToServer(new RequestRoomListPacket());
                });
            }
        }).m_252987_(centerX + 10, centerY + 50, 90, 22).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("§7BACK"), b -> {
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 100, centerY + 50, 90, 22).m_253136_());

        this.m_264313_(nameField);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // The panel spans 260×170 pixels around the centre, enclosing the title, fields, labels
        // and buttons.
        graphics.m_280509_(centerX - 130, centerY - 80, centerX + 130, centerY + 90, 0xCC000000);

        graphics.m_280653_(this.f_96547_, Component.m_237113_("§f📻 §lCREATE NEW ROOM"), centerX, centerY - 70,
                0xFFFFFF);
        // Each label sits 15 pixels above its field: −45 against −30, and −5 against +10.
        graphics.m_280430_(this.f_96547_, Component.m_237113_("§7Room Name:"), centerX - 100, centerY - 45, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, Component.m_237113_("§7Password (optional):"), centerX - 100, centerY - 5,
                0xAAAAAA);

        // Called last so the widgets draw over the panel and labels.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
