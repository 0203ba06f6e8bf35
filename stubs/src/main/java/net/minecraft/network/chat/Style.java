// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null);
    private final ChatFormatting color;

    Style(ChatFormatting color) {
        this.color = color;
    }

    public ChatFormatting m_131135_() {
        return color;
    }
}
