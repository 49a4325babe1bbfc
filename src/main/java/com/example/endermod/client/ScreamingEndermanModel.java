package com.example.endermod.client;

import net.minecraft.client.renderer.entity.model.EndermanModel;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The enderman model used by our custom renderer. In addition to the normal
 * vanilla pose, sheared endermen flail their arms, lift and tilt back their
 * head, and shake it, more strongly the more intense the scream currently is.
 */
public class ScreamingEndermanModel extends EndermanModel<EndermanEntity> {

    public ScreamingEndermanModel() {
        super(0.0F);
    }

    /**
     * Set the model rotation angles for the given enderman.
     *
     * @param enderman    The enderman.
     * @param limbSwing   The limb swing value.
     * @param limbSwingAmount The limb swing amount.
     * @param ageInTicks  The age in ticks.
     * @param netHeadYaw  The head yaw.
     * @param headPitch   The head pitch.
     */
    @Override
    public void func_225597_a_(EndermanEntity enderman, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Vanilla pose first; sheared endermen then override parts of it.
        super.func_225597_a_(enderman, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        if (!ScreamState.isSheared(enderman)) {
            return;
        }

        // Intensity advances only here; BulgingEyesLayer just reads the result.
        float scream = ScreamState.update(enderman, ageInTicks);

        // Flail the arms overhead, faster and wider the more intense the scream
        float heave = MathHelper.func_76126_a(ageInTicks * (0.9F + 0.6F * scream)) * (0.25F + 0.2F * scream);
        // Ranges 0.25 to 0.35, plus or minus 0.1.
        float lurch = 0.25F + 0.1F * scream + (MathHelper.func_76134_b(ageInTicks * (0.7F + 0.5F * scream)) * 0.1F);

        // Opposite signs make the arms swing out of phase around overhead.
        this.field_178723_h.field_78795_f = (float) Math.PI + heave;
        this.field_178724_i.field_78795_f = (float) Math.PI - heave;
        this.field_178723_h.field_78808_h = -lurch;
        this.field_178724_i.field_78808_h = lurch;

        // Lift and tilt the head back as if screaming with the mouth wide open
        this.field_78116_c.field_78797_d = this.field_178720_f.field_78797_d - 5.0F * scream;
        this.field_78116_c.field_78795_f = this.field_178720_f.field_78795_f - 0.25F * scream;

        // Shake the head
        float shiver = MathHelper.func_76126_a(ageInTicks * 2.2F) * 0.2F * scream;
        // Both parts get the same shake, so they stay aligned.
        this.field_78116_c.field_78796_g += shiver;
        this.field_178720_f.field_78796_g += shiver;
    }

}
