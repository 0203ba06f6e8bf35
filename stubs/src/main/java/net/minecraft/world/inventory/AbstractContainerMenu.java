// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /**
     * Returns null for a menu built without a type, where Minecraft throws
     * UnsupportedOperationException.
     */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public List<ItemStack> m_38927_() {
        return f_38839_.stream().map(Slot::m_7993_).toList();
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * Empty here; Minecraft gives the cursor's carried stack back to a closing server player or
     * drops it.
     */
    public void m_6877_(Player player) {
    }

    /** Tops up matching stacks in [start, end) first, then fills the first empty slot that takes the stack. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack held = slot.m_7993_();
            if (!held.m_41619_() && ItemStack.m_150942_(stack, held)) {
                int room = slot.m_5866_(held) - held.m_41613_();
                if (room > 0) {
                    int taken = Math.min(room, stack.m_41613_());
                    held.m_41764_(held.m_41613_() + taken);
                    stack.m_41774_(taken);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
