package net.minecraft.util;

/** Stand-in for the game's StringRepresentable: a value with a serialized name. */
public interface StringRepresentable {
    String m_7912_();
}
