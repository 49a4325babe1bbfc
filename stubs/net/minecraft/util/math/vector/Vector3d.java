// Stand-in for the game's Vector3d (stubs/: the game itself can't be had here).
package net.minecraft.util.math.vector;

public class Vector3d {

    public final double x, field_72448_b, z;

    public Vector3d(double x, double y, double z) {
        this.x = x;
        this.field_72448_b = y;
        this.z = z;
    }
}
