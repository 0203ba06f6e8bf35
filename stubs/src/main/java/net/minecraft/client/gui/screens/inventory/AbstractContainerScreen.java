// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97728_ = 8, f_97729_ = 6;
    protected int f_97730_ = 8, f_97731_ = f_97727_ - 94;
    protected int f_97735_, f_97736_;
    protected final Component f_169604_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        f_169604_ = inventory.m_5446_();
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** Background, renderables, the items of the slots, then the labels relative to the image. */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        poseStack.m_85836_();
        poseStack.m_85837_(f_97735_, f_97736_, 0);
        for (Slot slot : menu.f_38839_) {
            if (!slot.m_6657_()) continue;
            poseStack.m_85836_();
            poseStack.m_85837_(slot.f_40220_, slot.f_40221_, 0);
            // Unlike the game, no stack count, empty-slot icon or hover highlight is drawn.
            f_96541_.itemRenderer.render(slot.m_7993_(), ItemTransforms.TransformType.GUI, poseStack);
            poseStack.m_85849_();
        }
        m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92889_(poseStack, f_96539_, f_97728_, f_97729_, 0x404040);
        f_96547_.m_92889_(poseStack, f_169604_, f_97730_, f_97731_, 0x404040);
    }

    /** The tooltip of a filled slot under the mouse: the item's id. */
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
        // The game uses only the one hovered slot, needs an empty cursor, shows the full item
        // tooltip and widens the hit box by a pixel each side.
        for (Slot slot : menu.f_38839_) {
            int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
            if (slot.m_6657_() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16)
                m_96602_(poseStack, Component.m_237113_(slot.m_7993_().m_41720_().toString()), mouseX, mouseY);
        }
    }

    public T m_6262_() {
        return menu;
    }
}
