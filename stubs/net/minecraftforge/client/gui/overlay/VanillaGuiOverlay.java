package net.minecraftforge.client.gui.overlay;

/** Stand-in for Forge's VanillaGuiOverlay: the game's HUD overlays, each its own type. */
public enum VanillaGuiOverlay {
    HOTBAR, CHAT_PANEL;

    public VanillaGuiOverlay type() {
        return this;
    }
}
