/*
 * The menu adds its slots in a fixed order: 0 to 11 are the golem's, 12 to 38 the player's main
 * inventory, and 39 to 47 the hotbar. m_7648_ relies on that split. Each golem slot reports
 * changes to entity.slotChangedBy with the player and slot index. The FriendlyByteBuf constructor
 * reads one int and casts the level's entity with that id to LGGEntity.
 */
package quaroren.lategamegolems.screen;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The golem's menu: its 12 inventory slots where LGGScreen draws them, then the player's
 * inventory. The client builds it from the golem's entity id that the server sends.
 */
public class LGGContainer extends AbstractContainerMenu {

    /**
     * Pixel x and y for each golem slot, in golem inventory order. The array length sets how many
     * of entity.inventory's slots appear, and where the player range begins.
     */
    private static final int[][] GOLEM_SLOTS = {{8, 18}, {8, 36}, {8, 54}, {8, 72}, {26, 54}, {26, 72}, {62, 72}, {80, 72},
            {98, 72}, {116, 72}, {134, 72}, {152, 72}};

    private final LGGEntity entity;

    public LGGContainer(int windowId, Inventory playerInventory, FriendlyByteBuf data) {
        this(windowId, playerInventory, (LGGEntity) playerInventory.f_35978_.f_19853_.m_6815_(data.readInt()));
    }

    public LGGContainer(int windowId, Inventory playerInventory, LGGEntity entity) {
        super(Registration.LGG_CONTAINER.get(), windowId);
        this.entity = entity;
        Player player = playerInventory.f_35978_;
        for (int i = 0; i < GOLEM_SLOTS.length; i++) {
            // The anonymous subclass runs the default m_6654_ first, then notifies the golem,
            // using the player captured from this constructor.
            m_38897_(new SlotItemHandler(entity.inventory, i, GOLEM_SLOTS[i][0], GOLEM_SLOTS[i][1]) {
                @Override
                public void m_6654_() {
                    super.m_6654_();
                    entity.slotChangedBy(player, getSlotIndex());
                }
            });
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main-inventory indices 9 to 35 follow the hotbar's 0 to 8. For example, row 1,
                // column 2 is index 20, drawn at x 44, y 120.
                m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // The hotbar sits 58 pixels below the first main row; column 4, for example, is drawn
            // at x 80.
            m_38897_(new Slot(playerInventory, column, 8 + column * 18, 160));
        }
    }

    public LGGEntity getEntity() {
        return entity;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return entity.m_6084_() && entity.m_20280_(pPlayer) < 64.0D;
    }

    /**
     * Shift-click: from the golem into the player's inventory, or from the player's into the golem's
     * first free slot.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot slot = f_38839_.get(pIndex);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // Slots below 12 move into the player range, from 12 to the slot count, with true as the
        // last argument. All other slots move into 0 to 11. If nothing moves, returning empty ends
        // the caller's repeated shift-click.
        if (pIndex < GOLEM_SLOTS.length ? !m_38903_(stack, GOLEM_SLOTS.length, f_38839_.size(), true) : !m_38903_(stack, 0, GOLEM_SLOTS.length, false)) {
            return ItemStack.f_41583_;
        }
        // The move above changes stack, so it is checked afterwards. An emptied slot is cleared;
        // otherwise m_6654_ fires, which for a golem slot also calls slotChangedBy.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // The copy was taken before the move, so it holds the stack as it was.
        return copy;
    }
}
