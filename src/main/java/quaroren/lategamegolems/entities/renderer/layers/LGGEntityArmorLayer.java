/*
 * Adds armour and ammo-box passes on top of a golem's GeckoLib model. Each call looks up a fixed
 * set of bones on the model from getModel(MODEL). It sets their visibility and some pivots from
 * the entity's armour kind, minigun state and upgrade item. It then redraws the whole model with
 * the ammo texture, the armour texture from resourceLocations, or both. The bone visibility and
 * pivots are written straight onto the model's bones and never restored, so each call starts from
 * whatever the previous call left. hideBone and displayBone do the visibility toggling.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGEntityArmorLayer extends GeoLayerRenderer<LGGEntity> {

    /**
     * The geo model whose bones are changed here and which is redrawn for both extra passes.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    private static final String LEFT_HAND = "left_hand_slot";
    private static final String RIGHT_HAND = "right_hand_slot";

    // generic
    private static final String RIGHT_ARM_SLOT = "right_arm_slot";
    private static final String RIGHT_ARM = "right_arm1";
    private static final String UPPER_BODY_RIGHT = "right_upper_body";
    private static final String UPPER_BODY_LEFT = "left_upper_body";
    /**
     * The two shoulder bones and UPPER_BODY_TOP get their pivots moved depending on whether heavy
     * armour is shown.
     */
    private static final String RIGHT_SHOULDER = "right_shoulder";
    private static final String LEFT_SHOULDER = "left_shoulder";
    private static final String UPPER_BODY_TOP = "upper_body_top";

    /**
     * Texture for the pass that is drawn only when the entity has a minigun.
     */
    private static final ResourceLocation AMMO_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    /**
     * Maps each armour kind to a texture. Heavy kinds reuse the light kind's texture path, so
     * heavy and light differ only in which bones are visible. NONE has no entry.
     */
    private static final Map<LGGEntity.LGGArmor, ResourceLocation> resourceLocations;

    static {
        // ImmutableMap.Builder.build throws if the same key is put twice, so each armour kind may
        // be added only once.
        ImmutableMap.Builder<LGGEntity.LGGArmor, ResourceLocation> builder = ImmutableMap.builder();

        builder.put(LGGEntity.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"));
        builder.put(LGGEntity.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"));
        builder.put(LGGEntity.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"));
        builder.put(LGGEntity.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"));

        builder.put(LGGEntity.LGGArmor.HEAVY_IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"));
        builder.put(LGGEntity.LGGArmor.HEAVY_EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"));
        builder.put(LGGEntity.LGGArmor.HEAVY_DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"));
        builder.put(LGGEntity.LGGArmor.HEAVY_NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"));

        builder.put(LGGEntity.LGGArmor.MEDIC, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_medic.png"));
        builder.put(LGGEntity.LGGArmor.XP, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_xp.png"));
        builder.put(LGGEntity.LGGArmor.RES_EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_res_emerald.png"));
        builder.put(LGGEntity.LGGArmor.RES_GOLD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_res_gold.png"));

        builder.put(LGGEntity.LGGArmor.ENGINEER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_engineer.png"));
        builder.put(LGGEntity.LGGArmor.FIREFIGHTER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_firefighter.png"));
        builder.put(LGGEntity.LGGArmor.WATERFIGHTER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_waterfighter.png"));

        resourceLocations = builder.build();
    }

    public LGGEntityArmorLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStackIn.m_85836_();

        // When m_20145_ returns true, nothing is drawn and no bone or pivot changes, so the model
        // keeps the settings from the last call.
        if (!animatable.m_20145_()) {
            LGGEntity.LGGArmor lggArmor = animatable.getLGGEntityArmor();
            // Every one of these bone names is looked up on each call, armoured or not, before any
            // branch is taken.
            GeoModel model = this.getEntityModel().getModel(MODEL);

            IBone leftShoulder = model.getBone(LEFT_SHOULDER).get();
            IBone rightShoulder = model.getBone(RIGHT_SHOULDER).get();
            IBone body = model.getBone(UPPER_BODY_TOP).get();

            IBone chestArmor = model.getBone("chest_armor").get();
            IBone torsoArmor = model.getBone("torso_armor").get();
            IBone headArmor = model.getBone("head_armor").get();
            IBone rightArmArmor = model.getBone("right_arm_armor").get();
            IBone leftArmArmor = model.getBone("left_arm_armor").get();
            IBone leftLegArmor = model.getBone("left_leg_armor").get();
            IBone rightLegArmor = model.getBone("right_leg_armor").get();

            IBone heavyChestArmor = model.getBone("heavy_chest_armor").get();
            IBone heavyTorsoArmor = model.getBone("heavy_torso_armor").get();
            IBone heavyHeadArmor = model.getBone("heavy_head_armor").get();
            IBone heavyRightArmArmor = model.getBone("heavy_right_arm_armor").get();
            IBone heavyLeftArmArmor = model.getBone("heavy_left_arm_armor").get();
            IBone heavyLeftLegArmor = model.getBone("heavy_left_leg_armor").get();
            IBone heavyRightLegArmor = model.getBone("heavy_right_leg_armor").get();

            // The tag on the upgrade item decides heavy or light bones, while lggArmor alone picks
            // the texture. An item without the heavy tag gives light bones whatever lggArmor
            // holds.
            ItemStack armorItem = animatable.getItem(LGGEntity.SLOT_UPGRADE);

            // Ammo box is only shown when a minigun is mounted
            IBone ammobox = model.getBone("ammobox").get();
            // Set before either redraw, so the ammo pass and the armour pass both show the ammobox
            // only when a minigun is present.
            ammobox.setHidden(!animatable.hasMinigun());

            // This pass runs before the armour bones below are toggled, so it uses the armour
            // visibility and pivots left by the previous call.
            if (animatable.hasMinigun()) {
                RenderType ammoRenderType = RenderType.m_110431_(AMMO_LOCATION);
                // Redraws the whole model with the ammo texture at full colour (all four factors
                // 1.0), using the same light value and OverlayTexture.f_118083_ as the armour
                // pass.
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, ammoRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(ammoRenderType), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }

            // There are three outcomes. A heavy-tagged item shows only the heavy bones, any other
            // item with armour shows only the light bones, and NONE hides both sets. Each branch
            // writes all fourteen armour bones, so no set lingers from an earlier state.
            if (lggArmor != LGGEntity.LGGArmor.NONE) {
                if (armorItem.m_204117_(Registration.LGG_HEAVY_UPGRADE_TAG)) {
                    hideBone(chestArmor);
                    hideBone(torsoArmor);
                    hideBone(headArmor);
                    hideBone(rightArmArmor);
                    hideBone(leftArmArmor);
                    hideBone(leftLegArmor);
                    hideBone(rightLegArmor);

                    displayBone(heavyChestArmor);
                    displayBone(heavyTorsoArmor);
                    displayBone(heavyHeadArmor);
                    displayBone(heavyRightArmArmor);
                    displayBone(heavyLeftArmArmor);
                    displayBone(heavyLeftLegArmor);
                    displayBone(heavyRightLegArmor);

                    // Heavy armour raises the shoulder and upper-body pivot Y from 33 to 36 (3
                    // units) and moves the shoulder pivot Z from -0.5 to -2.5 (2 units). The other
                    // two branches set them back to 33 and -0.5.
                    leftShoulder.setPivotY(36.0F);
                    rightShoulder.setPivotY(36.0F);
                    leftShoulder.setPivotZ(-2.5F);
                    rightShoulder.setPivotZ(-2.5F);
                    body.setPivotY(36.0F);
                } else {
                    displayBone(chestArmor);
                    displayBone(torsoArmor);
                    displayBone(headArmor);
                    displayBone(rightArmArmor);
                    displayBone(leftArmArmor);
                    displayBone(leftLegArmor);
                    displayBone(rightLegArmor);

                    hideBone(heavyChestArmor);
                    hideBone(heavyTorsoArmor);
                    hideBone(heavyHeadArmor);
                    hideBone(heavyRightArmArmor);
                    hideBone(heavyLeftArmArmor);
                    hideBone(heavyLeftLegArmor);
                    hideBone(heavyRightLegArmor);

                    leftShoulder.setPivotY(33.0F);
                    rightShoulder.setPivotY(33.0F);
                    leftShoulder.setPivotZ(-0.5F);
                    rightShoulder.setPivotZ(-0.5F);
                    body.setPivotY(33.0F);
                }

                // Reached only when lggArmor is not NONE, so NONE is never looked up; a kind
                // absent from the map would give null here.
                ResourceLocation resourcelocation = resourceLocations.get(lggArmor);
                RenderType armorRenderType = RenderType.m_110431_(resourcelocation);
                // Drawn after the bone toggles, so this second full redraw reflects this call's
                // choice of heavy or light bones.
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, armorRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(armorRenderType), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            } else {
                // No armour: both bone sets are hidden, the pivots are reset, and no armour pass
                // is drawn.
                hideBone(chestArmor);
                hideBone(torsoArmor);
                hideBone(headArmor);
                hideBone(rightArmArmor);
                hideBone(leftArmArmor);
                hideBone(leftLegArmor);
                hideBone(rightLegArmor);

                hideBone(heavyChestArmor);
                hideBone(heavyTorsoArmor);
                hideBone(heavyHeadArmor);
                hideBone(heavyRightArmArmor);
                hideBone(heavyLeftArmArmor);
                hideBone(heavyLeftLegArmor);
                hideBone(heavyRightLegArmor);

                leftShoulder.setPivotY(33.0F);
                rightShoulder.setPivotY(33.0F);
                leftShoulder.setPivotZ(-0.5F);
                rightShoulder.setPivotZ(-0.5F);
                body.setPivotY(33.0F);
            }
        }

        matrixStackIn.m_85849_();
    }

    /**
     * Calls setHidden only when the flag differs; the end state is the same as setting it
     * unconditionally.
     */
    private void hideBone(IBone bone) {
        if (!bone.isHidden()) {
            bone.setHidden(true);
        }
    }

    /**
     * Counterpart of hideBone: the bone ends up visible whether or not it was hidden before.
     */
    private void displayBone(IBone bone) {
        if (bone.isHidden()) {
            bone.setHidden(false);
        }
    }
}
