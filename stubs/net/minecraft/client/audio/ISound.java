// Stand-in for the game's ISound (stubs/: the game itself can't be had here).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class ISound {

    private final ResourceLocation id;
    private final double x, y, z;

    public ISound(ResourceLocation id, double x, double y, double z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ResourceLocation func_147650_b() {
        return id;
    }

    public double func_147649_g() {
        return x;
    }

    public double func_147654_h() {
        return y;
    }

    public double func_147651_i() {
        return z;
    }
}
