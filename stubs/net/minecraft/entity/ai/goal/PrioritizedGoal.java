// Stand-in for the game's PrioritizedGoal (stubs/: the game itself can't be had here).
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal {

    public boolean running;

    public void func_75251_c() {
        running = false;
    }
}
