// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

/**
 * Each serializer here only copies its value, whereas Minecraft's serializers also write and read
 * it over the network.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>(ItemStack::m_41777_);
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>(v -> v);
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>(v -> v);
}
