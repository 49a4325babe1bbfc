// Stand-in for the game's BlockState (stubs/: the game itself can't be had here).
package net.minecraft.block;

import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;

/**
 * This stub has just three fixed states; the game has many.
 */
public class BlockState {

    public static final BlockState AIR = new BlockState(false, false);
    public static final BlockState STONE = new BlockState(true, false);
    public static final BlockState WATER = new BlockState(false, true);

    private final VoxelShape shape;
    public final FluidState fluid;

    private BlockState(boolean solid, boolean fluid) {
        this.shape = new VoxelShape(!solid);
        this.fluid = new FluidState(!fluid);
    }

    public VoxelShape func_196952_d(World world, BlockPos pos) {
        return shape;
    }
}
