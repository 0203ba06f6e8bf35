// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget {
    public record Tooltip(Component text, int x, int y) {}

    /** Every tooltip asked for, with its position. */
    public final List<Tooltip> tooltips = new ArrayList<>();
    public int backgroundsDrawn;
    protected final Component f_96539_;
    protected final List<Widget> f_169369_ = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    protected <T extends Widget> T m_169394_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    /**
     * Draws nothing, unlike the game's renderTooltip.
     */
    public void m_96602_(PoseStack poseStack, Component text, int x, int y) {
        tooltips.add(new Tooltip(text, x, y));
    }

    /**
     * Only counts calls; the game's renderBackground fills the screen with a gradient over a level
     * or dirt without one.
     */
    public void m_7333_(PoseStack poseStack) {
        backgroundsDrawn++;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : f_169369_) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_7379_() {
    }
}
