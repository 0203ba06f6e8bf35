// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    /** Without translations the key itself is shown, followed by any arguments. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) {
            text.append(' ').append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
        }
        return new MutableComponent(text.toString());
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    String getString();

    Style m_7383_();

    default FormattedCharSequence m_7532_() {
        String text = getString();
        return () -> text;
    }

    default MutableComponent m_6881_() {
        return new MutableComponent(getString()).m_130948_(m_7383_());
    }
}
