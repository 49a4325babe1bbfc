// Stand-in for the game's Entity (stubs/: the game itself can't be had here).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {

    private static int nextId;

    private final CompoundNBT data = new CompoundNBT();
    private final UUID uuid = UUID.randomUUID();
    private int id = nextId++;
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    public World field_70170_p;
    public float field_70177_z;
    public boolean field_70123_F;
    public int field_70173_aa;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public CompoundNBT getPersistentData() {
        return data;
    }

    public int func_145782_y() {
        return id;
    }

    // The client's copy of an entity carries the server's id.
    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    /**
     * Always true in this stub, while the game's Entity returns false once the entity is removed.
     */
    public boolean func_70089_S() {
        return true;
    }

    /**
     * Builds a fixed 0.6 by 2.9 box at the position for any entity, where the game keeps a stored
     * box sized by entity type.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(new Vector3d(x - 0.3, y, z - 0.3), new Vector3d(x + 0.3, y + 2.9, z + 0.3));
    }

    // On ground when the block it stands on is solid.
    public boolean func_233570_aj_() {
        return !isEmpty(new BlockPos(x, y - 0.5, z));
    }

    protected boolean isEmpty(BlockPos pos) {
        return field_70170_p.func_180495_p(pos).func_196952_d(field_70170_p, pos).func_197766_b();
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public double func_195048_a(Vector3d pos) {
        double dx = x - pos.x, dy = y - pos.field_72448_b, dz = z - pos.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
