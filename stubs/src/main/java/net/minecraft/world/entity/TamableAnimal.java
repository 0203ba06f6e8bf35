// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob {
    @Nullable
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Nullable
    public UUID m_21826_() {
        return owner;
    }

    public void m_21816_(@Nullable UUID owner) {
        this.owner = owner;
    }
}
