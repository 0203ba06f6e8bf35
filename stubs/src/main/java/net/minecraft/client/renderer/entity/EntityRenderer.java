// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        f_114476_ = context.getEntityRenderDispatcher();
        font = context.getFont();
    }

    public abstract ResourceLocation m_5478_(T entity);

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // Minecraft also honours noCulling and widens the box by 0.5 before the frustum test.
        return entity.m_6000_(camX, camY, camZ) && frustum.isVisible(entity.m_20191_());
    }

    protected boolean m_6512_(T entity) {
        return entity.m_8077_();
    }

    /** The base step draws the name tag above the entity when m_6512_ allows it. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (!m_6512_(entity)) return;
        Component name = entity.m_5446_();
        poseStack.m_85836_();
        // Minecraft also caps name-tag distance and turns the tag toward the camera.
        poseStack.m_85837_(0, entity.m_20206_() + 0.5, 0);
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);
        font.m_92889_(poseStack, name, -font.m_92724_(name.m_7532_()) / 2F, 0, 0xFFFFFFFF);
        poseStack.m_85849_();
    }

    public Font getFont() {
        return font;
    }
}
