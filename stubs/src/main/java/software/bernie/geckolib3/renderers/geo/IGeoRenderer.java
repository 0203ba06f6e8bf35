// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public interface IGeoRenderer<T extends IAnimatable> {
    AnimatedGeoModel<T> getGeoModelProvider();

    /** Calls renderEarly, then walks every visible bone; the placeholder models have no cubes to draw. */
    default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource buffers,
            VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        renderEarly(animatable, poseStack, partialTick, buffers, consumer, light, overlay, red, green, blue, partialTick);
        for (GeoBone bone : model.topLevelBones) renderRecursively(bone, poseStack, consumer, light, overlay, red, green, blue, alpha);
    }

    default void renderEarly(T animatable, PoseStack poseStack, float ticks, MultiBufferSource buffers, VertexConsumer consumer,
            int light, int overlay, float red, float green, float blue, float partialTicks) {
    }

    /** A hidden bone is skipped with all its children. */
    default void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red,
            float green, float blue, float alpha) {
        if (bone.isHidden()) return;
        poseStack.m_85836_();
        // Only pivot and rotation are applied, whereas GeckoLib also moves by the bone's position
        // offset and scales it, then draws its cubes before its children.
        bone.translateToPivotAndRotate(poseStack);
        poseStack.m_85837_(-bone.getPivotX() / 16, -bone.getPivotY() / 16, -bone.getPivotZ() / 16);
        for (GeoBone child : bone.childBones) renderRecursively(child, poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
