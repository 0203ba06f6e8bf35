// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final boolean f_60443_;
    final boolean isAir;
    final ToIntFunction<BlockState> lightEmission;

    protected BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.hasCollision;
        this.isAir = properties.isAir;
        this.lightEmission = properties.lightEmission;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean isAir;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        /**
         * Material is ignored here; Minecraft takes the map colour from it.
         */
        public static Properties m_60939_(Material material) {
            return new Properties();
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties air() {
            isAir = true;
            // Unlike Minecraft, air() here also turns collision off.
            hasCollision = false;
            return this;
        }
    }
}
