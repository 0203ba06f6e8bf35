// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

/** Item models are art: each draw is recorded with its transform type and a copy of the pose matrix. */
public class ItemRenderer {
    public record Draw(ItemStack stack, ItemTransforms.TransformType transform, Matrix4f pose) {}

    public final List<Draw> draws = new ArrayList<>();

    public void render(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack) {
        draws.add(new Draw(stack, transform, new Matrix4f(poseStack.m_85850_().m_85861_())));
    }
}
