/*
 * A light block that owns a TickingLightBEStrong and gives the game that class's static tick
 * method as its ticker, so each placed light removes itself once its countdown ends unless
 * something resets tick first.
 */
package quaroren.lategamegolems.blocks;

import javax.annotation.Nullable;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

/**
 * An invisible light without collision. Its block entity counts down and removes it, so a light
 * stays only while something keeps refreshing it.
 */
public class LGGLightBlock extends Block implements EntityBlock {

    public LGGLightBlock() {
        // The lambda gives light level 15 to every state of the block.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_().m_60953_(state -> 15));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TickingLightBEStrong(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the registered light block entity type gets the ticker, and any other type gets
        // null. The double cast turns the method reference into the generic BlockEntityTicker<T>
        // the signature asks for. The level's side is not checked, so the countdown runs wherever
        // the block entity ticks.
        return type == Registration.LGG_LIGHT_BE.get() ? (BlockEntityTicker<T>) (BlockEntityTicker<TickingLightBEStrong>) TickingLightBEStrong::tick : null;
    }
}
