// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Its members are the ids listed in data/<namespace>/tags/<folder>/<path>.json on the class path, read once. */
public final class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;
    private Set<ResourceLocation> ids;

    TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public synchronized boolean contains(ResourceLocation id) {
        if (ids == null) {
            ids = new HashSet<>();
            String file = "data/" + location.m_135827_() + "/tags/" + folder + "/" + location.m_135815_() + ".json";
            InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file);
            if (in != null) {
                // Entries starting with # stay literal ids here, unlike Minecraft, which expands
                // them into the referenced tag's members.
                for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                    ids.add(new ResourceLocation(value.getAsString()));
                }
            }
        }
        return ids.contains(id);
    }

    @Override
    public String toString() {
        return "TagKey[" + folder + " / " + location + "]";
    }
}
