/*
 * Tells GeckoLib which geometry, texture and animation files to draw a deactivated golem with.
 * Each getter ignores its argument and returns a fixed location, so every deactivated golem looks
 * the same.
 */
package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The deactivated golem has its own geometry and texture but shares the active golem's animation
 * file.
 */
public class LGGEntityDeactiveModel extends AnimatedGeoModel<LGGEntityDeactive> {
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity_deactive.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_deactive.png");
    /**
     * This is the same path the active golem's model returns, so edits to that animation file
     * affect both models.
     */
    private static final ResourceLocation ANIMATION = new ResourceLocation("lategamegolems", "animations/lgg_entity.animation.json");

    @Override
    public ResourceLocation getModelResource(LGGEntityDeactive object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(LGGEntityDeactive object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(LGGEntityDeactive animatable) {
        return ANIMATION;
    }
}
