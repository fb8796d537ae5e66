/*
 * Colored tower block: a block with a COLOR state property, defaulting to YELLOW, that spawns
 * particles while level.m_276867_ holds at its position. ChatManager uses that same test to count
 * a tower as active, and the kind of particle depends on the color.
 */
package com.example.staticradio;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class GiverBlock extends Block {
    /**
     * ChatManager and CreateRoomPacket read this property to pick a tower's network; values are
     * serialized through GiverColor.m_7912_.
     */
    public static final EnumProperty<GiverColor> COLOR = EnumProperty.m_61587_("color", GiverColor.class);

    public GiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // This default state relies on m_7926_ handing COLOR to the state definition builder.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(COLOR, GiverColor.YELLOW));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(COLOR);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (level.m_276867_(pos)) {
            // The spawn point jitters around the block's horizontal centre, with each draw shifted
            // by −0.5 and scaled by 0.3. It starts 1.0 above the block's base, with up to 0.3
            // extra height scaled from a draw.
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.3;
            double y = pos.m_123342_() + 1.0 + random.m_188500_() * 0.3;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.3;

            GiverColor renk = state.m_61143_(COLOR);

            // Yellow rises at 0.03 rather than 0.05, and the second particle below is added for
            // every color.
            switch (renk) {
                case RED:
                    level.m_7106_(ParticleTypes.f_123744_, x, y, z, 0, 0.05, 0);
                    break;
                case GREEN:
                    level.m_7106_(ParticleTypes.f_123748_, x, y, z, 0, 0.05, 0);
                    break;
                case PINK:
                    level.m_7106_(ParticleTypes.f_123750_, x, y, z, 0, 0.05, 0);
                    break;
                case YELLOW:
                    level.m_7106_(ParticleTypes.f_123810_, x, y, z, 0, 0.03, 0);
                    break;
            }

            level.m_7106_(ParticleTypes.f_123762_, x, y, z, 0, 0.05, 0);
        }
    }
}
