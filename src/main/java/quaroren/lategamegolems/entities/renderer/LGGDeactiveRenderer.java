/*
 * Draws the deactivated golem with GeckoLib and attaches its equipped items to named model bones.
 * renderEarly runs first for each frame. It copies the weapon slot and the two special-weapon
 * slots into fields, and it sets whether the right-arm bone is hidden. For each bone,
 * getHeldItemForBone then picks an item from those fields, swapping in combined lantern or
 * heavy-flamer stacks for certain slot pairs. getCameraTransformForItemAtBone gives that item's
 * transform type, and preRenderItem adds offsets for each kind of item. Blocks and per-bone
 * textures are turned off by returning null, and isArmorBone returns false.
 */
package quaroren.lategamegolems.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.Objects;

import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.models.LGGEntityDeactiveModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityDeactiveArmorLayer;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class LGGDeactiveRenderer extends ExtendedGeoEntityRenderer<LGGEntityDeactive> {

        /**
         * These hold whatever the latest renderEarly call read from the entity, and each call
         * overwrites them. getHeldItemForBone reads them without a null check, so it relies on
         * renderEarly having run before it.
         */
        protected ItemStack weapon;
        protected ItemStack specialWeapon;
        protected ItemStack specialWeapon2;

        /**
         * These strings must match bone names in the model exactly, because items are matched to
         * bones by string equality and switch labels.
         */
        private static final String LEFT_HAND = "left_hand_slot";
        private static final String RIGHT_HAND = "right_hand_slot";
        private static final String RIGHT_ARM_SLOT = "right_arm_slot";
        private static final String RIGHT_ARM = "right_arm1";
        private static final String UPPER_BODY_RIGHT = "right_upper_body";
        private static final String UPPER_BODY_LEFT = "left_upper_body";
        private static final String RIGHT_SHOULDER = "right_shoulder";
        private static final String LEFT_SHOULDER = "left_shoulder";
        private static final String UPPER_BODY_TOP = "upper_body_top";

        public LGGDeactiveRenderer(EntityRendererProvider.Context renderManager) {
                super(renderManager, new LGGEntityDeactiveModel());
                f_114477_ = 1.0F;
                addLayer(new LGGEntityDeactiveArmorLayer(this));

        }

        @Override
        public void renderEarly(LGGEntityDeactive animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer,
                        VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green,
                        float blue, float partialTicks) {
                super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn,
                                packedOverlayIn, red, green, blue, partialTicks);

                // The left-hand bone shows this main weapon stack whatever it is; no tag test is
                // applied to it.
                this.weapon = animatable.getItem(LGGEntityDeactive.SLOT_WEAPON);

                ItemStack specialWeaponLeft = animatable.getItem(LGGEntityDeactive.SLOT_SPECIAL_WEAPON);
                ItemStack specialWeaponRight = animatable.getItem(LGGEntityDeactive.SLOT_SPECIAL_WEAPON_2);

                // Heavy weapons replace the right arm, so the arm bone is hidden while one is equipped
                if (specialWeaponRight.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)
                                || specialWeaponLeft.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)) {
                        modelProvider.getBone(RIGHT_ARM).setHidden(true);
                } else {
                        modelProvider.getBone(RIGHT_ARM).setHidden(false);
                }

                this.specialWeapon = specialWeaponLeft;
                this.specialWeapon2 = specialWeaponRight;
        }

        protected boolean isArmorBone(GeoBone bone) {
                return false;
        }

        @Override
        @Nullable
        protected ResourceLocation getTextureForBone(String boneName, LGGEntityDeactive currentEntity) {
                return null;
        }

        @Override
        @Nullable
        protected ItemStack getHeldItemForBone(String boneName, LGGEntityDeactive currentEntity) {

                // Checks run in order and the first match wins. Example: if both special slots
                // hold f_42778_ and the bone is UPPER_BODY_TOP, the combined LGG_LANTERN_BOTH
                // stack is returned. The single-slot lantern checks below are never reached in
                // that case.
                if (specialWeapon.m_41720_() == Items.f_42778_ && specialWeapon2.m_41720_() == Items.f_42778_
                                && Objects.equals(boneName, UPPER_BODY_TOP)) {
                        return Registration.LGG_LANTERN_BOTH.get().m_7968_();
                }

                if (specialWeapon.m_41720_() == Items.f_42778_ && Objects.equals(boneName, UPPER_BODY_TOP)) {
                        return Registration.LGG_LANTERN_LEFT.get().m_7968_();
                }

                if (specialWeapon2.m_41720_() == Items.f_42778_ && Objects.equals(boneName, UPPER_BODY_TOP)) {
                        return Registration.LGG_LANTERN_RIGHT.get().m_7968_();
                }

                // The pair checks come before the single-slot arm-tag checks further down, so a
                // matching pair shows one heavy stack on RIGHT_ARM_SLOT instead of either slot's
                // own item. Two LGG_FLAMER stacks give LGG_HEAVY_FLAMER. A magic flamer in either
                // slot, paired with a magic or plain flamer in the other, gives
                // LGG_HEAVY_FLAMER_MAGIC.
                if (specialWeapon2.m_41720_() == Registration.LGG_FLAMER.get()
                                && specialWeapon.m_41720_() == Registration.LGG_FLAMER.get()
                                && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
                        return Registration.LGG_HEAVY_FLAMER.get().m_7968_();
                }

                if (specialWeapon2.m_41720_() == Registration.LGG_FLAMER_MAGIC.get()
                                && (specialWeapon.m_41720_() == Registration.LGG_FLAMER_MAGIC.get()
                                                || specialWeapon.m_41720_() == Registration.LGG_FLAMER.get())
                                && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
                        return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
                }

                if (specialWeapon.m_41720_() == Registration.LGG_FLAMER_MAGIC.get()
                                && (specialWeapon2.m_41720_() == Registration.LGG_FLAMER_MAGIC.get()
                                                || specialWeapon2.m_41720_() == Registration.LGG_FLAMER.get())
                                && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
                        return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
                }

                // For RIGHT_HAND and RIGHT_ARM_SLOT, slot 2 is tested before slot 1. If both slots
                // qualify, the slot 2 item wins.
                if (specialWeapon2.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(boneName, RIGHT_HAND)) {
                        return specialWeapon2;
                }
                if (specialWeapon.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(boneName, RIGHT_HAND)) {
                        return specialWeapon;
                }

                if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG)
                                && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
                        return specialWeapon2;
                }
                if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG)
                                && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
                        return specialWeapon;
                }

                // Here the order is reversed, and slot 1 is tested before slot 2 for
                // UPPER_BODY_RIGHT.
                if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY)
                                && Objects.equals(boneName, UPPER_BODY_RIGHT)) {
                        return specialWeapon;
                }
                if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY)
                                && Objects.equals(boneName, UPPER_BODY_RIGHT)) {
                        return specialWeapon2;
                }

                // Shoulder items are split by slot. Slot 1 may only appear on the right shoulder
                // and slot 2 only on the left shoulder.
                if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)
                                && Objects.equals(boneName, RIGHT_SHOULDER)) {
                        return specialWeapon;
                }
                if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)
                                && Objects.equals(boneName, LEFT_SHOULDER)) {
                        return specialWeapon2;
                }

                // Every bone not matched above gets null, which means no item is drawn there.
                if (Objects.equals(boneName, LEFT_HAND)) {
                        return this.weapon;
                } else {
                        return null;
                }
        }

        /**
         * Both hand slots use THIRD_PERSON_LEFT_HAND, and only RIGHT_ARM_SLOT uses the right-hand
         * transform. UPPER_BODY_TOP and UPPER_BODY_RIGHT fall to the default NONE, even though
         * getHeldItemForBone can place items on them.
         */
        protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack stack, String boneName) {
                switch (boneName) {
                        case LEFT_HAND:
                                return ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;

                        case RIGHT_HAND:
                                return ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;

                        case RIGHT_ARM_SLOT:
                                return ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                        case RIGHT_SHOULDER:
                                return ItemTransforms.TransformType.GROUND;
                        case LEFT_SHOULDER:
                                return ItemTransforms.TransformType.GROUND;
                        default:
                                return ItemTransforms.TransformType.NONE;
                }
        }

        @Override
        @Nullable
        protected BlockState getHeldBlockForBone(String boneName, LGGEntityDeactive currentEntity) {
                return null;
        }

        @Override
        protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, LGGEntityDeactive currentEntity,
                        IBone bone) {
                // These hand checks use bone.getName() rather than the boneName parameter. The
                // steps run one after another before the item is drawn, so changing their order
                // changes where the item ends up.
                if (item.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(bone.getName(), LEFT_HAND)) {
                        stack.m_85837_(0.0, -0.02, -0.1);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));

                        // Spear-tagged weapons get an extra uneven m_85841_ of 1.25, 1.8, 1.25 and
                        // a further -0.1 on the second axis. This is added on top of the common
                        // hand adjustment above.
                        if (item.m_204117_(Registration.LGG_SPEAR_TAG)) {
                                stack.m_85841_(1.25F, 1.8F, 1.25F);
                                stack.m_85837_(0.0, -0.1, 0.0);
                        }
                }

                // This repeats the left-hand adjustment with the same numbers, so a tagged weapon
                // lands the same way in either hand.
                if (item.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(bone.getName(), RIGHT_HAND)) {
                        stack.m_85837_(0.0, -0.02, -0.1);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));

                        if (item.m_204117_(Registration.LGG_SPEAR_TAG)) {
                                stack.m_85841_(1.25F, 1.8F, 1.25F);
                                stack.m_85837_(0.0, -0.1, 0.0);
                        }
                }

                // The item checks are separate ifs rather than else branches. An item matching
                // several of them, such as one carrying both a weapon and a shield tag, gets every
                // matching adjustment applied in sequence.
                if (item.m_204117_(Registration.LGG_SHIELD_TAG)) {
                        stack.m_85837_(-0.025, 0.55, -0.3);
                }

                if (item.m_41720_() == Registration.LGG_FLAMER.get()) {
                        stack.m_85837_(0.0, 0.42, -0.2);
                        stack.m_85841_(1.2F, 1.2F, 1.2F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-150.0F));
                }

                if (item.m_41720_() == Registration.LGG_PLASMA_CANNON.get()) {
                        stack.m_85837_(0.0, 0.4, -0.4);
                        stack.m_85841_(1.2F, 1.2F, 1.2F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-150.0F));
                }

                // The heavy variants use 0.4 in the third component, where the single flamers use
                // -0.2. The other values are the same: 0.42 on the second axis, m_85841_ of 1.2
                // and an angle of -150.
                if (item.m_41720_() == Registration.LGG_HEAVY_FLAMER.get()) {
                        stack.m_85837_(0.0, 0.42, 0.4);
                        stack.m_85841_(1.2F, 1.2F, 1.2F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-150.0F));
                }

                if (item.m_41720_() == Registration.LGG_FLAMER_MAGIC.get()) {
                        stack.m_85837_(0.0, 0.42, -0.2);
                        stack.m_85841_(1.2F, 1.2F, 1.2F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-150.0F));
                }

                if (item.m_41720_() == Registration.LGG_HEAVY_FLAMER_MAGIC.get()) {
                        stack.m_85837_(0.0, 0.42, 0.4);
                        stack.m_85841_(1.2F, 1.2F, 1.2F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(-150.0F));
                }

                if (item.m_41720_() == Registration.LGG_MINIGUN.get()) {
                        stack.m_85837_(0.14, -0.978, -0.408);
                }

                if (item.m_41720_() == Registration.LGG_LASER.get()) {
                        stack.m_85837_(0.0, 0.5, -0.05);
                }

                // All three lantern stacks come only from getHeldItemForBone's UPPER_BODY_TOP
                // cases, and they share the same 0.5 offset.
                if (item.m_41720_() == Registration.LGG_LANTERN_LEFT.get()
                                || item.m_41720_() == Registration.LGG_LANTERN_BOTH.get()
                                || item.m_41720_() == Registration.LGG_LANTERN_RIGHT.get()) {
                        stack.m_85837_(0.0, 0.5, 0.0);

                }
        }

        /**
         * getHeldBlockForBone returns null for every bone, so these block hooks have no block to
         * adjust and are left empty.
         */
        @Override
        protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, LGGEntityDeactive currentEntity) {
        }

        /**
         * No changes are made after an item is drawn. Any adjustment has to go in preRenderItem.
         */
        @Override
        protected void postRenderItem(PoseStack stack, ItemStack item, String boneName, LGGEntityDeactive currentEntity,
                        IBone bone) {
        }

        @Override
        protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, LGGEntityDeactive currentEntity) {
        }
}
