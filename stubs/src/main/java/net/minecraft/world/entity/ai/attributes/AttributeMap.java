// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, supplier::createInstance);
    }

    /** The instances made so far: those a client copy of the entity needs. */
    public Collection<AttributeInstance> m_22145_() {
        return instances.values();
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }
}
