// Stand-in for the game's ModelRenderer (stubs/: the game itself can't be had here); it draws no vertices.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {

    private int boxes;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public float field_78797_d;

    public ModelRenderer(int textureWidth, int textureHeight, int u, int v) {
    }

    public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth) {
        boxes++;
        return this;
    }

    public void func_228307_a_(MatrixStack stack) {
    }

    public void func_228308_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay) {
        if (boxes > 0) {
            builder.draws.add(stack.scale());
        }
    }
}
