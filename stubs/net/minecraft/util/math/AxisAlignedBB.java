// Stand-in for the game's AxisAlignedBB (stubs/: the game itself can't be had here).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {

    private final Vector3d min, max;

    public AxisAlignedBB(Vector3d min, Vector3d max) {
        this.min = min;
        this.max = max;
    }

    public AxisAlignedBB func_186662_g(double d) {
        return new AxisAlignedBB(new Vector3d(min.x - d, min.field_72448_b - d, min.z - d),
                new Vector3d(max.x + d, max.field_72448_b + d, max.z + d));
    }

    /**
     * Boxes that only touch on a face count as intersecting here, unlike the game's strict test.
     */
    public boolean intersects(AxisAlignedBB o) {
        return min.x <= o.max.x && o.min.x <= max.x && min.field_72448_b <= o.max.field_72448_b
                && o.min.field_72448_b <= max.field_72448_b && min.z <= o.max.z && o.min.z <= max.z;
    }
}
