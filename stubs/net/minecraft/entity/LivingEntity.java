// Stand-in for the game's LivingEntity (stubs/: the game itself can't be had here).
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LivingEntity extends Entity {

    private final float maxHealth;
    private float health;
    private Random random = new Random();
    public float field_70761_aq;
    public float field_70759_as;

    public LivingEntity(World world, float maxHealth) {
        super(world);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public Random func_70681_au() {
        return random;
    }

    public void setRandom(Random random) {
        this.random = random;
    }

    @Override
    public boolean func_70089_S() {
        return health > 0;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    // Drops to the first solid block below the spot; fails where there is none or the spot is solid.
    public boolean func_213373_a(double x, double y, double z, boolean particles) {
        BlockPos pos = new BlockPos(x, y, z);
        for (; pos.y > 0; pos = pos.func_177977_b()) {
            if (!isEmpty(pos.func_177977_b())) {
                if (!isEmpty(pos)) {
                    return false;
                }
                setPosition(x, pos.y, z);
                return true;
            }
        }
        return false;
    }
}
