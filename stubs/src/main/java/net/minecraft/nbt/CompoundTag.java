// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** A number, string or int array. */
    private record Value(byte id, Object value) implements Tag {
        public byte m_7060_() { return id; }
        public Tag m_6426_() { return this; }
        public boolean equals(Object o) { return o instanceof Value v && v.id == id && Objects.deepEquals(v.value, value); }
        /**
         * Hashes only the type id, unlike Minecraft's tags, which hash their value.
         */
        public int hashCode() { return id; }
        /**
         * Numbers print bare, without Minecraft's type suffixes such as 1.5f, and strings without
         * quotes.
         */
        public String toString() { return value instanceof int[] a ? java.util.Arrays.toString(a) : String.valueOf(value); }
    }

    private void putValue(String key, int id, Object value) {
        tags.put(key, new Value((byte) id, value));
    }

    private Object value(String key) {
        return tags.get(key) instanceof Value v ? v.value : null;
    }

    private Number number(String key) {
        return value(key) instanceof Number n ? n : 0;
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128405_(String key, int value) { putValue(key, 3, value); }

    public void m_128350_(String key, float value) { putValue(key, 5, value); }

    public void m_128347_(String key, double value) { putValue(key, 6, value); }

    public void m_128359_(String key, String value) { putValue(key, 8, value); }

    public void m_128379_(String key, boolean value) { putValue(key, 1, (byte) (value ? 1 : 0)); }

    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        putValue(key, 11, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public int m_128451_(String key) { return number(key).intValue(); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String m_128461_(String key) {
        return value(key) instanceof String s ? s : "";
    }

    public boolean m_128403_(String key) {
        return value(key) instanceof int[] a && a.length == 4;
    }

    public UUID m_128342_(String key) {
        int[] a = (int[]) value(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** The stored list when it holds elements of the given type (or is empty), else a new list that is not stored. */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** Type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) return false;
        int id = tag.m_7060_();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map's own form, such as {key=1}, not Minecraft's SNBT text such as {key:1}.
        return tags.toString();
    }
}
