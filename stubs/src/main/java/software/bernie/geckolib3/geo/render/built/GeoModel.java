// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.geo.render.built;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class GeoModel {
    public final List<GeoBone> topLevelBones = new ArrayList<>();

    /** Builds the model of a Bedrock geometry file: the bones of its first geometry, linked to their parents. */
    public static GeoModel fromJson(JsonObject root) {
        GeoModel model = new GeoModel();
        JsonArray bones = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
        Map<String, GeoBone> byName = new HashMap<>();
        for (JsonElement element : bones) {
            JsonObject json = element.getAsJsonObject();
            // Only name, pivot, rotation and parent are read from each bone; its cubes are
            // dropped, whereas GeckoLib's builder also builds them.
            GeoBone bone = new GeoBone(json.get("name").getAsString(), floats(json, "pivot"), floats(json, "rotation"));
            byName.put(bone.name, bone);
        }
        for (JsonElement element : bones) {
            JsonObject json = element.getAsJsonObject();
            GeoBone bone = byName.get(json.get("name").getAsString());
            if (!json.has("parent")) {
                model.topLevelBones.add(bone);
                continue;
            }
            bone.parent = byName.get(json.get("parent").getAsString());
            if (bone.parent == null) throw new IllegalArgumentException("Bone " + bone.name + " has an unknown parent");
            bone.parent.childBones.add(bone);
        }
        return model;
    }

    private static float[] floats(JsonObject json, String key) {
        float[] out = new float[3];
        if (json.has(key)) for (int i = 0; i < 3; i++) out[i] = json.getAsJsonArray(key).get(i).getAsFloat();
        return out;
    }

    /** Searches all bones, depth first. */
    public Optional<GeoBone> getBone(String name) {
        return find(topLevelBones, name);
    }

    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone bone : bones) {
            if (bone.name.equals(name)) return Optional.of(bone);
            Optional<GeoBone> child = find(bone.childBones, name);
            if (child.isPresent()) return child;
        }
        return Optional.empty();
    }
}
