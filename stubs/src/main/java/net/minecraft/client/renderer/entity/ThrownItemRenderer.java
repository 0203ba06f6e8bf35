// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

/** Draws the projectile's item, as lying on the ground, through the ItemRenderer. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        Minecraft.m_91087_().itemRenderer.render(entity.m_7846_(), ItemTransforms.TransformType.GROUND, poseStack);
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return null;
    }
}
