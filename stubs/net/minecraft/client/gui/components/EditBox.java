package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's EditBox: a typed value, cut at its max length, with a hint while empty. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
        }
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public void charTyped(char typed) {
        // Any char is appended here, even § or control codes; the game's EditBox drops characters
        // not allowed in chat.
        if (value.length() < maxLength) {
            value += typed;
        }
    }

    @Override
    public void render(GuiGraphics graphics) {
        if (!value.isEmpty() || hint != null) {
            graphics.m_280430_(null, value.isEmpty() ? hint : Component.m_237113_(value), x + 4, y + 6, 0xE0E0E0);
        }
    }
}
