// Stand-in for the game's EndermanModel (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class EndermanModel<T extends LivingEntity> {

    public final ModelRenderer field_78116_c = new ModelRenderer(64, 32, 0, 0);
    public final ModelRenderer field_178720_f = new ModelRenderer(64, 32, 0, 16);
    public final ModelRenderer field_178723_h = new ModelRenderer(64, 32, 56, 0);
    public final ModelRenderer field_178724_i = new ModelRenderer(64, 32, 56, 0);

    public EndermanModel(float scale) {
    }

    public ModelRenderer func_205072_a() {
        return field_78116_c;
    }

    // The plain pose: the head and hat follow the look, the arms hang straight.
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelRenderer part : new ModelRenderer[] { field_78116_c, field_178720_f }) {
            part.field_78796_g = netHeadYaw * (float) Math.PI / 180.0F;
            part.field_78795_f = headPitch * (float) Math.PI / 180.0F;
            part.field_78797_d = 0.0F;
        }
        for (ModelRenderer arm : new ModelRenderer[] { field_178723_h, field_178724_i }) {
            arm.field_78795_f = 0.0F;
            arm.field_78808_h = 0.0F;
        }
    }
}
