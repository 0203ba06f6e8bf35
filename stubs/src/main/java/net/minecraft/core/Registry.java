// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** Only the registry keys are modelled; the registries themselves are Forge's. */
public abstract class Registry<T> {
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
}
