// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public Camera f_114358_;
    private final Font font;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(Camera camera, Font font) {
        f_114358_ = camera;
        this.font = font;
    }

    /** The renderer registered for the entity's type (built on first use), or null. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Built lazily on first lookup here; Minecraft builds its renderers on resource reload.
        if (renderers == null) renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this, font));
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <T extends Entity> void render(T entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        // Minecraft also adds the renderer's own offset and draws shadow and fire.
        poseStack.m_85837_(x, y, z);
        getRenderer(entity).m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
