package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.resources.ResourceLocation;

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
}
