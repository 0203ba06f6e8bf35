// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.m_128451_("Count"));
        if (tag.m_128425_("tag", 10)) stack.tag = tag.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count is written as an int here; Minecraft saves it as a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.contains(ForgeRegistries.ITEMS.getKey(item));
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Ignores any AttributeModifiers list in the tag, which Minecraft uses instead of the
        // item's defaults when present.
        return m_41720_().m_7167_(slot);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // Unlike Minecraft, two empty stacks with different tags don't match here.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
