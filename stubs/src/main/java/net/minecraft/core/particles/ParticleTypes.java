// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final ParticleType<DustParticleOptions> f_123796_ = new ParticleType<>("dust");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
}
