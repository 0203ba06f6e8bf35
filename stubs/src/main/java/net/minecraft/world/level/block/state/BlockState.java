// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Blocks have no properties here, so each block has exactly one state. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        return ((BlockBehaviour) block).isAir;
    }

    public boolean hasCollision() {
        return block.f_60443_;
    }

    public int m_60791_() {
        return ((BlockBehaviour) block).lightEmission.applyAsInt(this);
    }

    @Override
    public String toString() {
        return "Block{" + block + "}";
    }
}
