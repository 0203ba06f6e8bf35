/*
 * Defines fifteen Item subclasses that differ only in the fixed text they append to a list of
 * Component objects. Each class overrides m_7373_ and lets the parent Item handle the call first.
 * It then adds a green "TYPE: UPGRADE" header, followed by colored lines of stat figures and
 * effect descriptions. No class holds fields or reads the stack, level or flag argument, so the
 * added lines are the same on every call. The listed figures are literal strings that nothing in
 * this file applies, so editing a number here changes only the displayed text.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Serves only as a namespace with no fields or methods of its own. Each nested class is static, so
 * it can be constructed without an Upgrades instance.
 */
public class Upgrades {

    /**
     * First of the four standard tiers. Each later tier raises HP by 50 percentage points, armor
     * by 5, attack damage by 1 and regeneration by 3 hearts per minute.
     */
    public static class Upgrade1Item extends Item {

        /**
         * Passes the Properties through unchanged; the class adds no state, so all instances print
         * identical lines.
         */
        public Upgrade1Item(Properties pProperties) {
            super(pProperties);
        }

        /**
         * Calls the Item implementation first and then appends entries with List.add, so any
         * entries from the parent come before these and the rest appear in call order. Each
         * literal goes through Component.m_237115_ and then m_130940_ with a ChatFormatting
         * constant. pStack, pLevel and pIsAdvanced are handed to super and not otherwise read.
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            // Keeping this call first puts whatever the parent contributes ahead of the upgrade
            // header; moving it below the add calls would push those entries to the end.
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            // The same GREEN header opens the added block in all fifteen classes.
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            // BLUE entries carry the stat figures; the leading space in each literal is part of
            // the text.
            components.add(Component.m_237115_(" +50% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +15 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +2 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 9 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }

    }
    /**
     * Tier two: each figure is one step above tier one, for example HP 50 + 50 = 100 percent and
     * regeneration 9 + 3 = 12 hearts per minute.
     */
    public static class Upgrade2Item extends Item {

        public Upgrade2Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +100% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +3 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 12 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }

    }
    /**
     * Tier three adds an Armor Toughness line, which tiers one and two lack; its other figures
     * continue the steps, such as armor 20 + 5 = 25.
     */
    public static class Upgrade3Item extends Item {

        public Upgrade3Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +150% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +25 Armor").m_130940_(ChatFormatting.BLUE));
            // Toughness starts at 10 here and rises by 10 in tier four.
            components.add(Component.m_237115_(" +10 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +4 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 15 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }

    }
    /**
     * Tier four is the top of the standard set: 200 percent HP, 30 armor, 20 toughness, 5 attack
     * damage and 18 hearts per minute.
     */
    public static class Upgrade4Item extends Item {

        public Upgrade4Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +200% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +30 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +5 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 18 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }

    }

    /**
     * Repeats tier one's four BLUE figures exactly, then appends three effect descriptions in
     * AQUA, DARK_GREEN and WHITE.
     */
    public static class UpgradeMedicItem extends Item {
        public UpgradeMedicItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +50% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +15 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +2 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 9 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // The \n sequences sit inside one literal, so this text is still a single list entry;
            // the list grows by one per add call, not per text line.
            components.add(Component.m_237115_(" Turns Zombie Villagers Into Villagers\n Range: 6 Blocks").m_130940_(ChatFormatting.AQUA));
            // DARK_GREEN marks the on-kill effect here, as it does in the XP, emerald and gold
            // classes.
            components.add(Component.m_237115_(" Upon Melee Kill, Heals 0.5 Hearts:\n Player, Villager And Tamed Creatures\n Range:6 Bocks").m_130940_(ChatFormatting.DARK_GREEN));
            components.add(Component.m_237115_(" Heal Players & Villagers 2 Hearts\n Range:6 Blocks\n Cooldown: 60 Seconds\n").m_130940_(ChatFormatting.WHITE));

        }
    }

    /**
     * Keeps tier-one HP and regeneration but pairs them with lower armor (7.5 instead of 15) and
     * higher attack damage (4 instead of 2).
     */
    public static class UpgradeXPItem extends Item {
        public UpgradeXPItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +50% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +7.5 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +4 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 9 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // The on-kill line names the stashed item; the emerald and gold classes below follow
            // the same pattern with a different item.
            components.add(Component.m_237115_(" Upon Melee Kill, Stashes 1 Bottle o' Enchanting Into Golems Inventory").m_130940_(ChatFormatting.DARK_GREEN));
        }
    }

    /**
     * Shares its entire BLUE block with UpgradeResGoldItem: 100 percent HP, 10 armor, 6 attack
     * damage and 12 hearts per minute. The two differ only in the item named by the final
     * DARK_GREEN line, so a stat change meant for both has to be made in each class.
     */
    public static class UpgradeResEmeraldItem extends Item {
        public UpgradeResEmeraldItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +100% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +10 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +6 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 12 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Upon Melee Kill, Stashes 1 Emerald Into Golems Inventory").m_130940_(ChatFormatting.DARK_GREEN));
        }
    }

    /**
     * Same figures as the emerald variant; only the final DARK_GREEN entry names a different item.
     */
    public static class UpgradeResGoldItem extends Item {
        public UpgradeResGoldItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +100% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +10 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +6 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 12 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Upon Melee Kill, Stashes 1 Gold Ingot Into Golems Inventory").m_130940_(ChatFormatting.DARK_GREEN));
        }
    }

    /**
     * Appends the largest block in the file. It has five BLUE stat lines and a YELLOW group
     * describing a healing effect on golems. WHITE and AQUA entries then describe a conversion
     * with item chances.
     */
    public static class UpgradeEngineerItem extends Item {
        public UpgradeEngineerItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +200% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +30 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 18 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // The YELLOW group gives each fact (amount, range, cooldown) its own entry. The Medic
            // class instead packs range and cooldown into one entry with \n.
            components.add(Component.m_237115_(" Heals Golems 10 hp").m_130940_(ChatFormatting.YELLOW));
            components.add(Component.m_237115_(" Range: 6 Blocks").m_130940_(ChatFormatting.YELLOW));
            components.add(Component.m_237115_(" Cooldown: 40 sec").m_130940_(ChatFormatting.YELLOW));
            components.add(Component.m_237115_(" Passive Regeneration: 18 Hearts/Min").m_130940_(ChatFormatting.YELLOW));
            // The AQUA entry that follows lists the items this text refers to, so reordering the
            // two adds would separate the description from its list.
            components.add(Component.m_237115_(" Converts Iron Golems Into Upgradable Golems.\n The Newly Upgraded Golem Might Have:\n 0-3 Items Within Backpack Slots.\n").m_130940_(ChatFormatting.WHITE));
            // The listed chances add up to 25 + 5 + 5 + 1 + 10 = 46 percent; they are plain text,
            // and nothing in this class computes or checks them.
            components.add(Component.m_237115_(" Range: 4 Blocks\n Possible Items: \n   Repair Kit 25%\n   Teleporter: 5%\n   Tier I Upgrade: 5%\n   Tier II Upgrade: 1%\n   1 Random Gem: 10%").m_130940_(ChatFormatting.AQUA));
        }
    }

    /**
     * Uses tier four's five BLUE figures word for word and adds three GOLD effect lines.
     */
    public static class UpgradeFireFighterItem extends Item {
        public UpgradeFireFighterItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +200% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +30 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +5 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 18 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // The range is its own GOLD entry placed after the effect it qualifies, so the two
            // adds read correctly only while they stay adjacent.
            components.add(Component.m_237115_(" Removes Blocks of Lava and Fire").m_130940_(ChatFormatting.GOLD));
            components.add(Component.m_237115_(" Range: 8 Blocks").m_130940_(ChatFormatting.GOLD));
            components.add(Component.m_237115_(" Grants Fire Immunity").m_130940_(ChatFormatting.GOLD));
        }
    }

    /**
     * Uses tier three's five BLUE figures word for word, followed by two AQUA effect lines.
     */
    public static class UpgradeWaterFighterItem extends Item {
        public UpgradeWaterFighterItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +150% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +25 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +10 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +4 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" Passive Regeneration: 15 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // Both effect lines use AQUA, with the range as a separate entry as in the fire
            // variant.
            components.add(Component.m_237115_(" Removes Blocks of Water").m_130940_(ChatFormatting.AQUA));
            components.add(Component.m_237115_(" Range: 8 Blocks").m_130940_(ChatFormatting.AQUA));
        }
    }

    /**
     * First of four heavy tiers. Compared with the standard tier of the same number, HP is 1.2
     * times as high (50 × 1.2 = 60), while armor and attack damage match. DARK_AQUA lines add
     * damage resistance and melee damage, and RED lines list penalties.
     */
    public static class HeavyUpgrade1Item extends Item {

        public HeavyUpgrade1Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +60% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +15 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +2 Attack Damage").m_130940_(ChatFormatting.BLUE));
            // Damage resistance rises by 5 points per heavy tier, from 5 to 20, while the melee
            // damage line stays at 100 percent in all four.
            components.add(Component.m_237115_(" 5% Damage Resistance.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" 100% Melee Damage.").m_130940_(ChatFormatting.DARK_AQUA));
            // Unlike in the standard classes, this BLUE regeneration line comes after the
            // DARK_AQUA pair. It steps by 3.6 hearts per minute across the heavy tiers: 9.6, 13.2,
            // 16.8, 20.4.
            components.add(Component.m_237115_(" Passive Regeneration: 9.6 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            // RED penalties shrink with each heavy tier: attack speed by 40 points (240, 200, 160,
            // 120) and movement speed by 5 (35, 30, 25, 20).
            components.add(Component.m_237115_(" -240% Attack Speed").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(" -35% Movement Speed").m_130940_(ChatFormatting.RED));
        }
    }
    /**
     * Heavy tier two: 120 percent HP, which is 1.2 × 100 from standard tier two.
     */
    public static class HeavyUpgrade2Item extends Item {

        public HeavyUpgrade2Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +120% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +3 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" 10% Damage Resistance.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" 100% Melee Damage.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" Passive Regeneration: 13.2 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" -200% Attack Speed").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(" -30% Movement Speed").m_130940_(ChatFormatting.RED));
        }
    }
    /**
     * Heavy tier three is the first heavy tier with an Armor Toughness line, set at 10 like
     * standard tier three.
     */
    public static class HeavyUpgrade3Item extends Item {

        public HeavyUpgrade3Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +180% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +25 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +10 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +4 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" 15% Damage Resistance.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" 100% Melee Damage.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" Passive Regeneration: 16.8 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" -160% Attack Speed").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(" -25% Movement Speed").m_130940_(ChatFormatting.RED));
        }
    }
    /**
     * Heavy tier four ends every heavy sequence. It has 240 percent HP, 20 percent resistance and
     * 20.4 hearts per minute, with the smallest penalties: -120 percent attack speed and -20
     * percent movement speed.
     */
    public static class HeavyUpgrade4Item extends Item {

        public HeavyUpgrade4Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, components, pIsAdvanced);
            components.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            components.add(Component.m_237115_(" +240% HP").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +30 Armor").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +20 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" +5 Attack Damage").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" 20% Damage Resistance.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" 100% Melee Damage.").m_130940_(ChatFormatting.DARK_AQUA));
            components.add(Component.m_237115_(" Passive Regeneration: 20.4 Hearts/Min").m_130940_(ChatFormatting.BLUE));
            components.add(Component.m_237115_(" -120% Attack Speed").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(" -20% Movement Speed").m_130940_(ChatFormatting.RED));
        }
    }

}
