// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    /**
     * This is an array here, while Forge's handler keeps a NonNullList of stacks, so subclasses
     * written against that type do not compile on this stub.
     */
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = emptySlots(size);
    }

    private static ItemStack[] emptySlots(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.f_41583_);
        return slots;
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack here = stacks[slot];
        boolean empty = here.m_41619_();
        if (!isItemValid(slot, stack) || !empty && !ItemStack.m_150942_(here, stack)) return stack;
        int have = empty ? 0 : here.m_41613_();
        int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - have);
        if (moved <= 0) return stack;
        if (!simulate) {
            stacks[slot] = withCount(stack, have + moved);
            onContentsChanged(slot);
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : withCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks[slot];
        if (amount <= 0 || here.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, Math.min(here.m_41613_(), here.m_41741_()));
        if (!simulate) {
            stacks[slot] = taken == here.m_41613_() ? ItemStack.f_41583_ : withCount(here, here.m_41613_() - taken);
            onContentsChanged(slot);
        }
        return withCount(here, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** {"Items": [stack tags with "Slot"], "Size": slot count}; empty slots are left out. */
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            item.m_128405_("Slot", i);
            items.add(stacks[i].m_41739_(item));
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.length);
        return nbt;
    }

    /** Replaces every slot from the tag without onContentsChanged, then calls onLoad. */
    public void deserializeNBT(CompoundTag nbt) {
        stacks = emptySlots(nbt.m_128425_("Size", 3) ? nbt.m_128451_("Size") : stacks.length);
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.m_128728_(i);
            int slot = item.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.length) stacks[slot] = ItemStack.m_41712_(item);
        }
        onLoad();
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
