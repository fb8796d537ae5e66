package net.minecraft.client.gui;

/** Stand-in for the game's Font: GuiGraphics keeps the strings instead of drawing glyphs. */
public class Font {
}
