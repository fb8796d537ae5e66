package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's GuiGraphics: nothing is rendered; each string drawn is kept, as the player sees it. */
public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
    }

    /** A string centred on x. */
    public void m_280653_(Font font, Component text, int x, int y, int rgb) {
        strings.add(text.visible());
    }

    public void m_280430_(Font font, Component text, int x, int y, int rgb) {
        strings.add(text.visible());
    }
}
