package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** Stand-in for the game's StateDefinition: the properties a block declared. */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<EnumProperty<?>> properties;

    private StateDefinition(O owner, List<EnumProperty<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** A state of the block: each property at its first value. */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        // A new state per call; the game returns one stored state.
        Map<EnumProperty<?>, Object> values = new HashMap<>();
        for (EnumProperty<?> property : properties) {
            values.put(property, property.type().getEnumConstants()[0]);
        }
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<EnumProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(EnumProperty<?>... added) {
            // Duplicates are kept; the game's Builder throws IllegalArgumentException on a
            // repeated name.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
