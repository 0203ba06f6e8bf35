// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/** Renders any Entity: the Entity-typed host methods cast to T and call the T versions. */
@SuppressWarnings("unchecked")
public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<Entity> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    public void addLayer(GeoLayerRenderer<T> layer) {
        layerRenderers.add(layer);
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    /** Animates, turns by the body rotation, draws the model (unless invisible) and every layer, then the name tag. */
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(entity));
        float speed = (float) entity.m_20184_().m_165924_();
        // Limb swing is derived from speed: 0.1 gives 0.4, and 0.3 gives 1.2, capped to 1. Moving
        // means a speed above 0.01. GeckoLib instead lerps the entity's own limb swing values.
        float limbSwingAmount = Math.min(1, speed * 4);
        modelProvider.setLivingAnimations(entity, entity.m_19879_(), new AnimationEvent<>(entity, limbSwingAmount, partialTicks, speed > 0.01F, null));
        float bodyYaw = entity.f_20884_ + (entity.f_20883_ - entity.f_20884_) * partialTicks;
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180 - bodyYaw));
        if (!entity.m_20145_()) {
            RenderType type = RenderType.m_110458_(m_5478_(entity));
            // Overlay and colour are fixed, so hurt and death tints never show, whereas GeckoLib
            // packs the overlay from the entity's hurt and death state.
            render(model, entity, partialTicks, type, poseStack, buffers, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
        float pitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTicks;
        // Layers get 0 as limb swing, whereas GeckoLib passes the entity's limb swing.
        for (GeoLayerRenderer<T> layer : layerRenderers)
            layer.render(poseStack, buffers, light, entity, 0, limbSwingAmount, partialTicks, entity.f_19797_ + partialTicks,
                    entity.f_20885_ - bodyYaw, pitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, light);
    }

    public boolean shouldShowName(T entity) {
        return super.m_6512_(entity);
    }

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return super.m_5523_(entity, frustum, camX, camY, camZ);
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        render((T) entity, entityYaw, partialTicks, poseStack, buffers, light);
    }

    @Override
    public boolean m_6512_(Entity entity) {
        return shouldShowName((T) entity);
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        return modelProvider.getTextureResource((T) entity);
    }

    @Override
    public boolean m_5523_(Entity entity, Frustum frustum, double camX, double camY, double camZ) {
        return m_5523_((T) entity, frustum, camX, camY, camZ);
    }
}
