// Stand-in for the game's PathNavigator (stubs/: the game itself can't be had here).
package net.minecraft.pathfinding;

public class PathNavigator {

    public boolean hasPath;

    public void func_75499_g() {
        hasPath = false;
    }
}
