// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface Widget {
    void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
