// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/** Loads models and animation files from assets/<namespace>/<path> on the class path, once per location. */
public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();
    private final Map<ResourceLocation, Set<String>> animationNames = new HashMap<>();
    private GeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public GeoModel getModel(ResourceLocation location) {
        // Models are read from the class path and then cached for as long as this object lives,
        // whereas GeckoLib takes them from its cache, which is refilled on each resource reload.
        currentModel = models.computeIfAbsent(location, l -> GeoModel.fromJson(readJson(l)));
        return currentModel;
    }

    /** The bone of the model last loaded, or null. */
    public IBone getBone(String name) {
        // An unknown name gives null here, whereas GeckoLib throws a RuntimeException naming the
        // bone; before the first getModel call, currentModel is null and this throws
        // NullPointerException.
        return currentModel.getBone(name).orElse(null);
    }

    /** Runs the predicate of every controller of this instance, checking names against the animation file. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T animatable, Integer id, AnimationEvent event) {
        // Only the controllers' predicates run: no keyframes are ticked or applied, so bones keep
        // whatever pose callers set, whereas GeckoLib also plays the animations onto the bones.
        Set<String> names = animationNames.computeIfAbsent(getAnimationResource(animatable),
                l -> readJson(l).getAsJsonObject("animations").keySet());
        for (AnimationController controller : animatable.getFactory().getOrCreateAnimationData(id).getAnimationControllers().values())
            controller.process(new AnimationEvent(animatable, event.getLimbSwingAmount(), event.getPartialTick(), event.isMoving(), controller), names);
    }

    private static JsonObject readJson(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = AnimatedGeoModel.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
