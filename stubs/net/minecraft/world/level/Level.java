package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the game's Level: block states by position (air elsewhere), the positions that
 * receive a redstone signal, the loaded height, and on the client the particles added to it.
 */
public class Level {
    private static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_());

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final Set<BlockPos> powered;
    public final List<Particle> particles = new ArrayList<>();

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** A server level. */
    public Level() {
        this(false, new HashMap<>(), new HashSet<>());
    }

    private Level(boolean clientSide, Map<BlockPos, BlockState> blocks, Set<BlockPos> powered) {
        this.f_46443_ = clientSide;
        this.blocks = blocks;
        this.powered = powered;
    }

    /** The same blocks as a client's level shows them. */
    public Level clientView() {
        return new Level(true, blocks, powered);
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR.defaultState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }

    /** Loaded: within the world's build height. */
    public boolean m_46749_(BlockPos pos) {
        return pos.y() >= -64 && pos.y() < 320;
    }

    /** Redstone next to pos: it receives a signal from now on. */
    public void power(BlockPos pos) {
        powered.add(pos);
    }

    public boolean m_276867_(BlockPos pos) {
        return powered.contains(pos);
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, dx, dy, dz));
    }
}
