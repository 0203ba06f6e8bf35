// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new TreeMap<>();

    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Ids count on from the nearest superclass that defined any, so a class and its parents never share one. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        if (ID_POOL.containsKey(clazz)) {
            id = ID_POOL.get(clazz) + 1;
        } else {
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (ID_POOL.containsKey(c)) {
                    id = ID_POOL.get(c) + 1;
                    break;
                }
            }
        }
        // No upper bound is checked; Minecraft throws for ids above 254.
        ID_POOL.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.id())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
        }
        items.put(accessor.id(), new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.id());
        if (item == null) {
            throw new IllegalArgumentException("Data value id not defined: " + accessor.id() + " in " + entity.getClass().getSimpleName());
        }
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = item(accessor);
        if (!Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(accessor);
        }
    }

    /** The values changed since the last call (all of them when all is set), copied as the network would. */
    public List<DataItem<?>> packDirty(boolean all) {
        List<DataItem<?>> packed = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (item.dirty || all) {
                packed.add(copy(item));
                // Flags clear even when all is set; Minecraft's getAll leaves them.
                item.dirty = false;
            }
        }
        return packed;
    }

    private static <T> DataItem<T> copy(DataItem<T> item) {
        return new DataItem<>(item.accessor, item.accessor.serializer().m_7020_(item.value));
    }

    public void assignValues(List<DataItem<?>> values) {
        for (DataItem<?> value : values) {
            assign(value);
        }
    }

    private <T> void assign(DataItem<T> value) {
        // Goes through set, which skips equal values, marks dirty and throws on unknown ids;
        // Minecraft assigns directly, always notifies the entity and skips unknown ids.
        m_135381_(value.accessor, value.value);
    }
}
