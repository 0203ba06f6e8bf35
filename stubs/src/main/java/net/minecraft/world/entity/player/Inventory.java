// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;

/** Slots 0-8 the hotbar, 9-35 the rest, 36-39 armor, 40 the off hand. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        super(41);
        this.f_35978_ = player;
    }

    public Component m_5446_() {
        return Component.m_237115_("container.inventory");
    }
}
