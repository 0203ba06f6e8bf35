/*
 * A GeckoLib layer that draws the golem's own model a second time with a crack texture. The
 * texture is picked from the ratio m_21223_() / m_21233_(), and the pass goes through the same
 * renderer as the base model. The geometry comes from the entity model's resource, so every crack
 * texture is mapped onto that same geometry.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Cracks that grow as the golem loses health: none above 75% health, then low, medium and, below
 * 25%, high. Not drawn while the golem is invisible.
 */
public class LGGEnityCrackinessLayer extends GeoLayerRenderer<LGGEntity> {
    private static final ResourceLocation LOW = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crackiness_low.png");
    private static final ResourceLocation MEDIUM = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crackiness_medium.png");
    private static final ResourceLocation HIGH = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crackiness_high.png");

    public LGGEnityCrackinessLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (animatable.m_20145_()) return;
        // This is float division, so the ratio is a fraction rather than a whole number.
        float health = animatable.m_21223_() / animatable.m_21233_();
        // The tests run from the lowest threshold up, and the first match wins. For example, 0.3
        // fails < 0.25, passes < 0.5 and gets MEDIUM. Any ratio of 0.75 or more falls through
        // every test and yields null.
        ResourceLocation cracks = health < 0.25F ? HIGH : health < 0.5F ? MEDIUM : health < 0.75F ? LOW : null;
        // Returning here skips the extra draw entirely, so a healthy golem costs no second pass.
        if (cracks == null) return;
        RenderType renderType = RenderType.m_110431_(cracks);
        // The colour and alpha multipliers are all 1 and the incoming packedLightIn is kept, so
        // the cracks are lit like the body beneath them.
        this.getRenderer().render(this.getEntityModel().getModel(this.getEntityModel().getModelResource(animatable)), animatable, partialTicks, renderType, poseStack, bufferIn, bufferIn.m_6299_(renderType), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
