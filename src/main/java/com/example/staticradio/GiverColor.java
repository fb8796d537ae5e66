/*
 * The four tower colors. Each carries the serialized name used by the block state property, an int
 * color, and a display string with a formatting prefix that radio chat and room messages print.
 */
package com.example.staticradio;

import net.minecraft.util.StringRepresentable;

public enum GiverColor implements StringRepresentable {
    YELLOW("yellow", 0xFFEE00, "§eSarı"),
    RED("red", 0xFF3333, "§cKırmızı"),
    PINK("pink", 0xFF77BB, "§dPembe"),
    GREEN("green", 0x44DD44, "§aYeşil");

    private final String name;
    private final int color;
    private final String displayName;

    GiverColor(String name, int color, String displayName) {
        this.name = name;
        this.color = color;
        this.displayName = displayName;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public String getDisplayName() {
        return displayName;
    }
}
