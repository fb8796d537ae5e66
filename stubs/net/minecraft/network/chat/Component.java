package net.minecraft.network.chat;

/** Stand-in for the game's Component: a literal text. */
public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    /** The text as a player sees it: the § formatting codes become colours, so they are left out. */
    public String visible() {
        return text.replaceAll("§.", "");
    }
}
