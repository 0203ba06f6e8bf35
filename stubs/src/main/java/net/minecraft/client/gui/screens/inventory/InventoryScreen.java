// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    public record Preview(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {}

    /** Every entity preview asked for. */
    public static final List<Preview> PREVIEWS = new ArrayList<>();

    /** Records the preview and draws the entity, if it has a renderer, turned towards the mouse. */
    public static void m_98850_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        PREVIEWS.add(new Preview(x, y, scale, mouseX, mouseY, entity));
        Minecraft minecraft = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        if (dispatcher.getRenderer(entity) == null) return;
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(x, y, 1050);
        poseStack.m_85841_(scale, scale, -scale);
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180));
        float body = entity.f_20883_, bodyO = entity.f_20884_, head = entity.f_20885_;
        // The game also tilts the model by mouseY and sets the entity's pitch and yaw; here mouseY
        // is only recorded.
        float turn = (float) Math.atan(mouseX / 40) * 20;
        entity.f_20883_ = entity.f_20884_ = 180 + turn;
        entity.f_20885_ = 180 + turn * 2;
        dispatcher.render(entity, 0, 0, 0, 0, 1, poseStack, minecraft.m_91269_().m_110104_(), 15728880);
        entity.f_20883_ = body;
        entity.f_20884_ = bodyO;
        entity.f_20885_ = head;
    }
}
