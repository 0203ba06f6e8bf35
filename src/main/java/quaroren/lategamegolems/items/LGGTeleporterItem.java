/*
 * Links golems to a teleporter stack and later throws a pearl that carries those links. Hitting a
 * golem on the server gives it a teleporter UUID if it has none, marks it tracked, and appends
 * entries to two parallel lists in the stack's tag. Using the item reads only the UUID list back
 * and hands it to a new LGGThrowTeleport, which is then spawned.
 */
package quaroren.lategamegolems.items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGThrowTeleport;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Used on a golem, links it: the golem's teleporter UUID goes into "LateGameGolems" and its name
 * into "LateGameGolemsActive". Used in the air, throws a pearl that brings every linked golem to
 * where it lands.
 */
public class LGGTeleporterItem extends Item {

    public LGGTeleporterItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pTarget, InteractionHand pHand) {
        if (!(pTarget instanceof LGGEntity lggEntity)) {
            return InteractionResult.PASS;
        }
        // Only the server changes the golem and the tag; the client just returns the result below.
        if (!pPlayer.f_19853_.f_46443_) {
            // An existing UUID is kept, so a golem linked by several teleporters has one id in all
            // of them.
            if (lggEntity.getTeleporterUUID() == null) {
                lggEntity.setTeleporterUUID(UUID.randomUUID());
            }
            // A linked golem keeps its chunk loaded, so that the pearl can find it anywhere.
            lggEntity.setTrackedGolem(true);
            CompoundTag compoundtag = pStack.m_41784_();
            ListTag listUUIDNBT = compoundtag.m_128437_("LateGameGolems", 10);
            CompoundTag uuidNBT = new CompoundTag();
            uuidNBT.m_128362_("LateGameGolem", lggEntity.getTeleporterUUID());
            // The check compares whole compounds, so relinking the same golem adds nothing. A name
            // is only added together with its UUID, so entry i of each list describes the same
            // golem. Both lists are written back at the end, so a list created fresh here still
            // reaches the tag.
            if (!listUUIDNBT.contains(uuidNBT)) {
                listUUIDNBT.add(uuidNBT);
                ListTag namesActiveNBT = compoundtag.m_128437_("LateGameGolemsActive", 10);
                CompoundTag nameNBT = new CompoundTag();
                // This stores the toString() of the name at link time, so the saved text does not
                // follow later renames.
                nameNBT.m_128359_("LateGameGolem", lggEntity.m_7755_().toString());
                namesActiveNBT.add(nameNBT);
                compoundtag.m_128365_("LateGameGolems", listUUIDNBT);
                compoundtag.m_128365_("LateGameGolemsActive", namesActiveNBT);
            }
            // The flag is set even when the golem was already linked; m_5812_ reads it.
            compoundtag.m_128379_("DisplayFoil", true);
        }
        // The result depends only on which side runs this, not on whether a link was added.
        return InteractionResult.m_19078_(pPlayer.f_19853_.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!pLevel.f_46443_) {
            List<UUID> golems = new ArrayList<>();
            // An unused stack has no tag; the pearl is then thrown with an empty list.
            CompoundTag compoundtag = itemstack.m_41783_();
            if (compoundtag != null) {
                for (Tag tag : compoundtag.m_128437_("LateGameGolems", 10)) {
                    golems.add(((CompoundTag) tag).m_128342_("LateGameGolem"));
                }
            }
            LGGThrowTeleport pearl = new LGGThrowTeleport(pLevel, pPlayer);
            pearl.setEntityUUIDList(golems);
            pearl.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 1.5F, 1.0F);
            pLevel.m_7967_(pearl);
        }
        return InteractionResultHolder.m_19092_(itemstack, pLevel.f_46443_);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        // The null check comes first, so a stack that never linked a golem shows no foil.
        return pStack.m_41783_() != null && pStack.m_41783_().m_128471_("DisplayFoil");
    }
}
