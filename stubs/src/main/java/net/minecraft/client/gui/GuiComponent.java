// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
    /** Every blit, with the texture RenderSystem held at the time. */
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight,
            int textureWidth, int textureHeight) {}

    public static final List<Blit> BLITS = new ArrayList<>();

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        m_93160_(poseStack, x, y, width, height, u, v, width, height, 256, 256);
    }

    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight,
            int textureWidth, int textureHeight) {
        // Draws nothing, unlike the game's blit; it only appends a record to BLITS.
        BLITS.add(new Blit(RenderSystem.getShaderTexture(0), x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight));
    }
}
