// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/** Adds items and blocks held at bones, and per-bone textures, to the model's own pass (not to layer passes). */
public abstract class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T> {
    /** What was drawn at a bone: an ItemStack (with its transform) or a BlockState, and a copy of the pose matrix. */
    public record Held(String bone, Object held, ItemTransforms.TransformType transform, Matrix4f pose) {}

    /**
     * Stub-only, with no GeckoLib counterpart: each item or block placed at a bone adds an entry
     * here, with a copy of the pose matrix at that point.
     */
    public final List<Held> held = new ArrayList<>();
    private T current;
    private MultiBufferSource buffers;
    private boolean ownPass;

    protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context, modelProvider);
    }

    @Override
    public void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource buffers,
            VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        current = animatable;
        this.buffers = buffers;
        ownPass = type.equals(RenderType.m_110458_(m_5478_(animatable)));
        super.render(model, animatable, partialTick, type, poseStack, buffers, consumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red,
            float green, float blue, float alpha) {
        ResourceLocation texture = ownPass ? getTextureForBone(bone.name, current) : null;
        super.renderRecursively(bone, poseStack, texture == null ? consumer : buffers.m_6299_(RenderType.m_110458_(texture)), light,
                overlay, red, green, blue, alpha);
        if (bone.isHidden() || !ownPass) return;
        ItemStack stack = getHeldItemForBone(bone.name, current);
        if (stack != null && !stack.m_41619_()) {
            poseStack.m_85836_();
            bone.translateToPivotAndRotate(poseStack);
            preRenderItem(poseStack, stack, bone.name, current, bone);
            ItemTransforms.TransformType transform = getCameraTransformForItemAtBone(stack, bone.name);
            Minecraft.m_91087_().itemRenderer.render(stack, transform, poseStack);
            held.add(new Held(bone.name, stack, transform, new Matrix4f(poseStack.m_85850_().m_85861_())));
            postRenderItem(poseStack, stack, bone.name, current, bone);
            poseStack.m_85849_();
        }
        BlockState block = getHeldBlockForBone(bone.name, current);
        if (block != null) {
            poseStack.m_85836_();
            bone.translateToPivotAndRotate(poseStack);
            preRenderBlock(poseStack, block, bone.name, current);
            // The block is only recorded between the pre and post hooks, whereas GeckoLib draws it
            // with the block renderer at this point.
            held.add(new Held(bone.name, block, null, new Matrix4f(poseStack.m_85850_().m_85861_())));
            postRenderBlock(poseStack, block, bone.name, current);
            poseStack.m_85849_();
        }
    }

    protected abstract ResourceLocation getTextureForBone(String boneName, T entity);

    protected abstract ItemStack getHeldItemForBone(String boneName, T entity);

    protected abstract BlockState getHeldBlockForBone(String boneName, T entity);

    protected abstract void preRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T entity, IBone bone);

    protected abstract void preRenderBlock(PoseStack poseStack, BlockState block, String boneName, T entity);

    protected abstract void postRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T entity, IBone bone);

    protected abstract void postRenderBlock(PoseStack poseStack, BlockState block, String boneName, T entity);

    protected abstract ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack stack, String boneName);
}
