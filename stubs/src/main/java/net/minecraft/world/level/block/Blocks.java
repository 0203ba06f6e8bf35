// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only air and stone exist here; Minecraft registers every vanilla block.
     */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).air()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
