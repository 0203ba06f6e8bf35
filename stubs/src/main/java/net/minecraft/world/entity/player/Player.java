// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        f_36095_ = new InventoryMenu(inventory);
        f_36096_ = f_36095_;
    }

    /**
     * Minecraft also adds attack speed and luck here, which this stub leaves out.
     */
    public static AttributeSupplier.Builder m_36340_() {
        return m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 40);
    }

    /** The entity's own interaction goes first; when it passes, the held item acts on a living target. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        // Skips Minecraft's spectator check and its creative-mode and emptied-stack handling.
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) return result;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            return stack.m_41720_().m_6880_(stack, this, living, hand);
        }
        return InteractionResult.PASS;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }
}
