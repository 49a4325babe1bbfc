// Stand-in for the game's LivingRenderer (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EndermanModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EndermanModel<T>> implements IEntityRenderer<T, M> {

    protected M field_77045_g;
    public final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model) {
        this.field_77045_g = model;
    }

    @Override
    public M getModel() {
        return field_77045_g;
    }

    public boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    // Packs the white flash (u) with the red hurt tint of a dead entity (v).
    public static int func_229117_c_(LivingEntity entity, float u) {
        return (int) (u * 15.0F) | (entity.func_70089_S() ? 10 : 3) << 16;
    }

    // Poses the model, then renders each layer over it.
    public void render(T entity, float ageInTicks, MatrixStack stack, IRenderTypeBuffer buffer, int light) {
        float netHeadYaw = entity.field_70759_as - entity.field_70761_aq;
        field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, 0.0F);
        for (LayerRenderer<T, M> layer : layers) {
            layer.func_225628_a_(stack, buffer, light, entity, 0.0F, 0.0F, 0.0F, ageInTicks, netHeadYaw, 0.0F);
        }
    }
}
