// Stand-in for the game's LayerRenderer (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EndermanModel;
import net.minecraft.entity.LivingEntity;

/**
 * The type bounds here are narrower than the game's, which takes any entity and any entity model.
 */
public abstract class LayerRenderer<T extends LivingEntity, M extends EndermanModel<T>> {

    private final IEntityRenderer<T, M> renderer;

    public LayerRenderer(IEntityRenderer<T, M> renderer) {
        this.renderer = renderer;
    }

    public M func_215332_c() {
        return renderer.getModel();
    }

    public abstract void func_225628_a_(MatrixStack stack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
