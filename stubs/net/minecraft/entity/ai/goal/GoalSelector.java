// Stand-in for the game's GoalSelector (stubs/: the game itself can't be had here).
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {

    public final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

    public Stream<PrioritizedGoal> func_220888_c() {
        return field_220892_d.stream().filter(goal -> goal.running);
    }
}
