// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Unregistered here; Minecraft registers each sound event.
     */
    public static final SoundEvent f_11671_ = new SoundEvent(new ResourceLocation("block.beacon.activate"));
    public static final SoundEvent f_11715_ = new SoundEvent(new ResourceLocation("block.anvil.use"));
    public static final SoundEvent f_12009_ = new SoundEvent(new ResourceLocation("block.smithing_table.use"));
    public static final SoundEvent f_12059_ = new SoundEvent(new ResourceLocation("entity.iron_golem.hurt"));
}
