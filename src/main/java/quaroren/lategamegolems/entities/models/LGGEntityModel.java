/*
 * Supplies the active golem's GeckoLib resources as fixed locations, and on each living-animation
 * pass overrides the rotation of both shoulder bones. The keyframed animation runs first. The
 * manual X and Y rotations are then written on top, so they win over anything the animation file
 * sets for those axes.
 */
package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LGGEntityModel extends AnimatedGeoModel<LGGEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("lategamegolems", "animations/lgg_entity.animation.json");

    @Override
    public ResourceLocation getModelResource(LGGEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(LGGEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(LGGEntity animatable) {
        return ANIMATION;
    }

    /**
     * The shoulder weapons aim where the golem looks, unless that is turned off, as the golem's
     * screen does for its preview.
     */
    @Override
    public void setLivingAnimations(LGGEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The order matters here: calling the superclass after the loop would let keyframes
        // overwrite the aim.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        boolean aim = entity.shouldAnimateShoulderWeapon();
        for (String shoulder : new String[]{"right_shoulder", "left_shoulder"}) {
            IBone bone = this.getBone(shoulder);
            // Degrees become radians, and the pitch is negated: an m_146909_() of 30 gives about
            // -0.52. With aim off, both axes are reset to 0 rather than keeping the last angle.
            bone.setRotationX(aim ? -entity.m_146909_() * ((float) Math.PI / 180F) : 0);
            // The yaw is the difference of the two fields, so equal values leave the shoulder
            // straight. Values of 120 and 90 give 30 degrees, about 0.52 radians.
            bone.setRotationY(aim ? (entity.f_20885_ - entity.f_20883_) * ((float) Math.PI / 180F) : 0);
        }
    }
}
