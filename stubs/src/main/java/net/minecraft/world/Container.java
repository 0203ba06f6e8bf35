// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    default ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    default int m_6893_() {
        return 64;
    }

    default void m_6596_() {
    }
}
