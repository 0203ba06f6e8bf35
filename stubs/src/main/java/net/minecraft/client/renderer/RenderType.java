// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/** Render types with the same name and texture are equal; toString gives "name[texture]". */
public class RenderType extends RenderStateShard {
    public final CompositeState state;

    protected RenderType(String name, CompositeState state) {
        super(name);
        this.state = state;
    }

    /** Vertex format, mode, buffer size and the two flags do not change what is recorded. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state);
    }

    public static RenderType m_110431_(ResourceLocation texture) {
        return entity("armor_cutout_no_cull", texture, null);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return entity("entity_cutout_no_cull", texture, null);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        // The game's eyes type blends additively and uses no lightmap; here it gets translucent
        // blending, the lightmap and no culling.
        return entity("eyes", texture, f_110139_);
    }

    private static RenderType entity(String name, ResourceLocation texture, RenderStateShard transparency) {
        // Each state here has only texture, transparency, cull and lightmap, with outline off,
        // while the game's also set a shader and an overlay, and its two cutout types keep outline
        // on.
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, transparency != null,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110685_(transparency)
                        .m_110661_(f_110110_).m_110671_(f_110152_).m_110691_(false));
    }

    public ResourceLocation getTexture() {
        return state.texture == null ? null : state.texture.texture;
    }

    @Override
    public String toString() {
        return name + "[" + getTexture() + "]";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public static final class CompositeState {
        public final TextureStateShard texture;
        public final RenderStateShard transparency, cull, lightmap;
        public final boolean outline;

        private CompositeState(Builder b, boolean outline) {
            texture = b.texture;
            transparency = b.transparency;
            cull = b.cull;
            lightmap = b.lightmap;
            this.outline = outline;
        }

        public static Builder m_110628_() {
            return new Builder();
        }

        public static final class Builder {
            private TextureStateShard texture;
            private RenderStateShard transparency, cull, lightmap;

            public Builder m_173290_(TextureStateShard texture) {
                this.texture = texture;
                return this;
            }

            public Builder m_110685_(RenderStateShard transparency) {
                this.transparency = transparency;
                return this;
            }

            public Builder m_110661_(RenderStateShard cull) {
                this.cull = cull;
                return this;
            }

            public Builder m_110671_(RenderStateShard lightmap) {
                this.lightmap = lightmap;
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(this, outline);
            }
        }
    }
}
