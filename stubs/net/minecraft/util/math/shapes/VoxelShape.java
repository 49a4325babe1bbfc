// Stand-in for the game's VoxelShape (stubs/: the game itself can't be had here).
package net.minecraft.util.math.shapes;

public class VoxelShape {

    private final boolean empty;

    public VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean func_197766_b() {
        return empty;
    }
}
