// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** A plain 6 px per character font that records every string drawn, with a copy of the pose matrix. */
public class Font {
    public record Drawn(String text, float x, float y, int color, boolean shadow, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        return draw(poseStack, text.getString(), x, y, color, false);
    }

    public int m_92877_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw(poseStack, text.getString(), x, y, color, false);
    }

    public int m_92744_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw(poseStack, text.getString(), x, y, color, true);
    }

    public int m_92724_(FormattedCharSequence text) {
        return text.getString().length() * 6;
    }

    private int draw(PoseStack poseStack, String text, float x, float y, int color, boolean shadow) {
        drawn.add(new Drawn(text, x, y, color, shadow, new Matrix4f(poseStack.m_85850_().m_85861_())));
        return (int) x + text.length() * 6;
    }
}
