// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency");
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull");
    protected static final RenderStateShard f_110152_ = new RenderStateShard("lightmap");
    protected final String name;

    /**
     * Holds only a name; the game's shards also carry the setup and clear actions they apply.
     */
    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    protected static class TextureStateShard extends RenderStateShard {
        final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + (blur ? ",blur" : "") + (mipmap ? ",mipmap" : "") + "]");
            this.texture = texture;
        }
    }
}
