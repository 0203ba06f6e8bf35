// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    public static final Predicate<Entity> f_20408_ = entity -> !entity.m_5833_();
}
