// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.core.particles;

/** Red dust; colour and scale play no part in the stand-in. */
public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();

    @Override
    public ParticleType<?> m_6012_() {
        return ParticleTypes.f_123796_;
    }
}
