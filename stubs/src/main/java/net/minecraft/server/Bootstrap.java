// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    /** Puts the vanilla blocks, items and entity types into their registries. */
    public static void m_135870_() {
        if (Blocks.f_50016_ == null || Items.f_41852_ == null || EntityType.f_20532_ == null) {
            throw new IllegalStateException("Vanilla registries failed to load");
        }
    }
}
