package com.example.endermod.client;

import com.example.endermod.EnderMod;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EndermanModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws the "bulging" eyes that stick out from the sheared enderman's
 * face. The size, jitter, and angle are all driven by {@link ScreamState}, so
 * the eyes swell and squirm while the enderman is screaming.
 */
public class BulgingEyesLayer extends LayerRenderer<EndermanEntity, EndermanModel<EndermanEntity>> {

    /**
     * Resolves under the "endermod" namespace, so the file must sit in that namespace's entity
     * textures folder.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(EnderMod.MODID, "textures/entity/bulging_eye.png");

    private final ModelRenderer eye;

    public BulgingEyesLayer(IEntityRenderer<EndermanEntity, EndermanModel<EndermanEntity>> parent) {
        super(parent);

        this.eye = new ModelRenderer(16, 16, 0, 0);
        // Box spans x and y from -2 to 2 and z from -4 to 0, so it grows from its origin along
        // negative z.
        this.eye.func_228300_a_(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 4.0F);
    }

    /**
     * Render the bulging eyes.
     *
     * @param poseStack    The current transform stack.
     * @param buffer       The render type buffer.
     * @param packedLight  The packed light value.
     * @param enderman     The enderman being rendered.
     * @param limbSwing    The limb swing value.
     * @param limbSwingAmount The limb swing amount.
     * @param partialTick  The partial tick, 0..1.
     * @param ageInTicks   The age in ticks.
     * @param netHeadYaw   The head yaw.
     * @param headPitch    The head pitch.
     */
    @Override
    public void func_225628_a_(MatrixStack poseStack, IRenderTypeBuffer buffer, int packedLight, EndermanEntity enderman, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Unsheared endermen get no eyes drawn at all.
        if (!ScreamState.isSheared(enderman)) {
            return;
        }

        // Only reads the value ScreamState.update set during the model pose, so the eyes and the
        // pose share one intensity for this frame.
        float scream = ScreamState.get(enderman);

        IVertexBuilder consumer = buffer.getBuffer(RenderType.func_228640_c_(TEXTURE));
        int overlay = LivingRenderer.func_229117_c_(enderman, 0.0F);

        poseStack.func_227860_a_();
        this.func_215332_c().func_205072_a().func_228307_a_(poseStack);

        // The sign mirrors the x offset and also shifts each wobble's phase, so the two eyes don't
        // move in lockstep.
        for (int side : new int[]{ -1, 1 }) {
            // Pulse the eye size while screaming, and hold it near-normal when calm
            float pulse = 1.0F + MathHelper.func_76126_a(ageInTicks * 2.5F + side) * (0.03F + 0.08F * scream);
            // Calm: 0.75 with a 3% pulse. Full scream: 1.15 with an 11% pulse.
            float scale = (0.75F + 0.4F * scream) * pulse;

            // Squirm/jitter so the eyes wiggle around in the socket
            float jitterYaw = (MathHelper.func_76126_a(ageInTicks * 1.7F + side * 1.3F) + MathHelper.func_76126_a(ageInTicks * 4.1F + side)) * 0.12F;
            float jitterPitch = (MathHelper.func_76126_a(ageInTicks * 2.3F - side) + MathHelper.func_76126_a(ageInTicks * 3.7F + side * 2.0F)) * 0.1F;

            poseStack.func_227860_a_();
            // Place each eye on the front of the head, one to either side.
            poseStack.func_227861_a_(side * 2.5F / 16.0F, -3.5F / 16.0F, -4.0F / 16.0F);
            poseStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(jitterYaw));
            poseStack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(jitterPitch));
            // Depth goes from 0.45 calm to 1.2 at full scream, so the eyes stick out far more than
            // they widen.
            poseStack.func_227862_a_(scale, scale, 0.45F + 0.75F * scream);
            this.eye.func_228308_a_(poseStack, consumer, packedLight, overlay);
            poseStack.func_227865_b_();
        }

        // Balances the call made before the loop, so nothing set here carries into later layers.
        poseStack.func_227865_b_();
    }

}
