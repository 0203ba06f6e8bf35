// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fluids;

/** Fluids play no part in the stand-in; the type exists for the signatures that name it. */
public class FluidType {
}
