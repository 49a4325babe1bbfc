// Stand-in for the game's MatrixStack (stubs/: the game itself can't be had here); it keeps scales only.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {

    private final Deque<float[]> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new float[] { 1, 1, 1 });
    }

    public void func_227860_a_() {
        stack.push(stack.peek().clone());
    }

    public void func_227865_b_() {
        if (stack.size() == 1) {
            throw new IllegalStateException("pop past the base");
        }
        stack.pop();
    }

    /**
     * This stub ignores translation and rotation below; the game's MatrixStack applies both.
     */
    public void func_227861_a_(double x, double y, double z) {
    }

    public void func_227863_a_(Quaternion rotation) {
    }

    public void func_227862_a_(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }

    public float[] scale() {
        return stack.peek().clone();
    }
}
