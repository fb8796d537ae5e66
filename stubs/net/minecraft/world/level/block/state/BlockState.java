package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** Stand-in for the game's BlockState: a block and a value for each of its properties. */
public record BlockState(Block block, Map<EnumProperty<?>, Object> values) {
    public <T extends Enum<T> & StringRepresentable> T m_61143_(EnumProperty<T> property) {
        return property.type().cast(values.get(declared(property)));
    }

    public <T extends Enum<T> & StringRepresentable> BlockState m_61124_(EnumProperty<T> property, T value) {
        Map<EnumProperty<?>, Object> changed = new HashMap<>(values);
        changed.put(declared(property), value);
        // A new state each call, equal by content; the game reuses one shared state per value
        // combination.
        return new BlockState(block, changed);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    private EnumProperty<?> declared(EnumProperty<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use property " + property.name() + " as it does not exist in " + block);
        }
        return property;
    }
}
