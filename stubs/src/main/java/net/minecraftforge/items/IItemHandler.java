// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit; simulate leaves the handler unchanged. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Returns what was (or would be) taken out, at most amount. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
