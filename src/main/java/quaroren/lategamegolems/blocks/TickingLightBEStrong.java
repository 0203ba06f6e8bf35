package quaroren.lategamegolems.blocks;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Counts down the ticks its light has left; whoever keeps the light sets tick again. At zero the
 * light block is removed.
 */
public class TickingLightBEStrong extends BlockEntity {

    public int tick = 3;

    public TickingLightBEStrong(BlockPos pos, BlockState state) {
        super(Registration.LGG_LIGHT_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TickingLightBEStrong light) {
        if (--light.tick <= 0) {
            level.m_7471_(pos, false);
        }
    }
}
