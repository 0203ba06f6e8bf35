/*
 * Lists the upgrade kinds a golem can carry and maps an upgrade item to its kind. LGGEntity
 * implements this interface, reads the kind of its slot 6 through byItem, and looks up each kind's
 * stats in its UPGRADE_STATS table.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.world.item.ItemStack;

/**
 * Holds the upgrade kinds that both golems share, so that LGGEntity.LGGArmor and LGGEntityDeactive.LGGArmor name
 * the same enum.
 */
public interface LGGArmorHolder {
    /**
     * NONE has no entry in LGGEntity's UPGRADE_STATS, so a golem without an upgrade falls back to
     * zero bonuses there.
     */
    public enum LGGArmor {
        NONE,
        IRON,
        EMERALD,
        DIAMOND,
        NETHERITE,
        /**
         * Per LGGEntity's table, each HEAVY_ kind matches its plain kind's armor, toughness and
         * damage, with more health and a damage resistance fraction added.
         */
        HEAVY_IRON,
        HEAVY_EMERALD,
        HEAVY_DIAMOND,
        HEAVY_NETHERITE,
        MEDIC,
        XP,
        RES_EMERALD,
        RES_GOLD,
        ENGINEER,
        FIREFIGHTER,
        WATERFIGHTER;

        /**
         * Any item that matches none of the upgrades, including an empty stack, gives NONE.
         */
        public static LGGArmor byItem(ItemStack itemStack) {
            // Compares the stack's item with each registered upgrade item by identity, one branch
            // per kind, and the first match wins. The stack's count and tag play no part.
            if (itemStack.m_41720_() == Registration.LGG_UPGRADE_IRON.get()) {
                return IRON;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_EMERALD.get()) {
                return EMERALD;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_DIAMOND.get()) {
                return DIAMOND;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_NETHERITE.get()) {
                return NETHERITE;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_HEAVY_IRON.get()) {
                return HEAVY_IRON;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_HEAVY_EMERALD.get()) {
                return HEAVY_EMERALD;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_HEAVY_DIAMOND.get()) {
                return HEAVY_DIAMOND;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_HEAVY_NETHERITE.get()) {
                return HEAVY_NETHERITE;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_MEDIC.get()) {
                return MEDIC;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_XP.get()) {
                return XP;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_RES_EMERALD.get()) {
                return RES_EMERALD;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_RES_GOLD.get()) {
                return RES_GOLD;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_ENGINEER.get()) {
                return ENGINEER;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_FIREFIGHTER.get()) {
                return FIREFIGHTER;
            } else if (itemStack.m_41720_() == Registration.LGG_UPGRADE_WATERFIGHTER.get()) {
                return WATERFIGHTER;
            }
            return NONE;
        }


    }
}
