// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.f_131099_;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Replaces the whole style; Minecraft's merges the format into the existing one.
        style = new Style(format);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public String toString() {
        return text;
    }
}
