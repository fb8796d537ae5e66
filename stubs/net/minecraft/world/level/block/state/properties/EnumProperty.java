package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/** Stand-in for the game's EnumProperty: a block state property over all constants of an enum. */
public record EnumProperty<T extends Enum<T> & StringRepresentable>(String name, Class<T> type) {
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, type);
    }
}
