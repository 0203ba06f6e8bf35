// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The example host is a client running an integrated server. */
    public static final Dist dist = Dist.CLIENT;
}
