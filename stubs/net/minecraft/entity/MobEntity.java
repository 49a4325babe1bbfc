// Stand-in for the game's MobEntity (stubs/: the game itself can't be had here).
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {

    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    private final PathNavigator navigator = new PathNavigator();
    private LivingEntity target;

    public MobEntity(World world, float maxHealth) {
        super(world, maxHealth);
    }

    /**
     * Only stores the target; with Forge, the game also posts a target-set event.
     */
    public void func_70624_b(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity func_70638_az() {
        return target;
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }
}
