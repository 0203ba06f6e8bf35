// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/** One per loaded mod; get() gives the mod that ModLoader is constructing or posting to. */
public class ModLoadingContext {
    static ModLoadingContext active;
    final IEventBus modEventBus = new EventBus();

    public static ModLoadingContext get() {
        if (active == null) throw new IllegalStateException("no mod is being loaded");
        return active;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.loadDefaults();
    }
}
