// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76296_ = new Material();
    public static final Material f_76278_ = new Material();
}
