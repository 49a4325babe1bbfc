// Stand-in for the game's Quaternion (stubs/: the game itself can't be had here).
package net.minecraft.util.math.vector;

public class Quaternion {

    public final float x, y, z, w;

    public Quaternion(Vector3f axis, float radians) {
        float s = (float) Math.sin(radians / 2);
        this.x = axis.x * s;
        this.y = axis.y * s;
        this.z = axis.z * s;
        this.w = (float) Math.cos(radians / 2);
    }
}
