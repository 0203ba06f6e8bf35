// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42778_ = register("lantern", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(5, new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(6, new Item.Properties()));
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(7, new Item.Properties()));
    /**
     * Here the trident is a SwordItem; in Minecraft it is a TridentItem, which does not extend
     * SwordItem.
     */
    public static final Item f_42713_ = register("trident", new SwordItem(8, new Item.Properties()));
    public static final Item f_42740_ = register("shield", new Item(new Item.Properties().m_41487_(1)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
