/*
 * Builds beam render types through RenderType's protected state shards and factory, which this
 * subclass can reach. The private constructor only satisfies the superclass, and nothing here
 * calls it. The two public methods differ only in the name they pass.
 */
package quaroren.lategamegolems.rendertypes;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Translucent, double-sided, lightmapped quads on a given texture: the laser and plasma beams and
 * the minigun's muzzle flash.
 */
public class LaserBeamRenderType extends RenderType {

    private LaserBeamRenderType(String name, CompositeState state) {
        super(name, state);
    }

    public static RenderType rendertypeLaser(ResourceLocation texture) {
        return beam("lategamegolems_laser", texture);
    }

    public static RenderType rendertypeFlamer(ResourceLocation texture) {
        return beam("lategamegolems_flamer", texture);
    }

    /**
     * Each call builds a new RenderType; the name passed in becomes its identifier.
     */
    private static RenderType beam(String name, ResourceLocation texture) {
        CompositeState state = CompositeState.m_110628_()
                .m_173290_(new TextureStateShard(texture, false, false))
                .m_110685_(f_110139_)
                .m_110661_(f_110110_)
                .m_110671_(f_110152_)
                .m_110691_(false);
        // Vertices use DefaultVertexFormat.f_85812_ in QUADS mode, so callers must emit four
        // vertices per face.
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
    }
}
