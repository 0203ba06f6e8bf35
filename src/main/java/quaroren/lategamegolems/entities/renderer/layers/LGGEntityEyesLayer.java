/*
 * A GeckoLib layer that re-renders the golem's current model with a separate eyes texture, through
 * the renderer the layer was built with. From the entity it reads only its model resource and the
 * m_20145_() check.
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
 * Draws the golem's model again with the glowing eyes texture, at full brightness, unless the golem
 * is invisible.
 */
public class LGGEntityEyesLayer extends GeoLayerRenderer<LGGEntity> {
    private static final ResourceLocation EYES = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eyes.png");

    public LGGEntityEyesLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (animatable.m_20145_()) return;
        // A render type is obtained on every call from the fixed EYES texture.
        RenderType eyes = RenderType.m_110488_(EYES);
        // The constant 15728880 is passed where the crackiness layer passes packedLightIn, so the
        // eyes ignore the light at the golem's position. Colour and alpha stay at 1.
        this.getRenderer().render(this.getEntityModel().getModel(this.getEntityModel().getModelResource(animatable)), animatable, partialTicks, eyes, poseStack, bufferIn, bufferIn.m_6299_(eyes), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
