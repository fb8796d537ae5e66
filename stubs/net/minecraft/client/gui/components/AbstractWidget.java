package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's widgets: bounds, a text, and whether it is active. */
public abstract class AbstractWidget {
    public final int x;
    public final int y;
    private final int width;
    private final int height;
    private final Component message;
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    /** A click inside the bounds of an active widget is taken; an inactive one does nothing. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!f_93623_ || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onClick();
        return true;
    }

    protected void onClick() {
    }

    public void charTyped(char typed) {
    }

    public void render(GuiGraphics graphics) {
        graphics.m_280653_(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
