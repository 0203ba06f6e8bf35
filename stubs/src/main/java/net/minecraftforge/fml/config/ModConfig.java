// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
