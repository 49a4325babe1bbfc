// Stand-in for the game's ServerPlayerEntity (stubs/: the game itself can't be had here).
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {

    public ServerPlayerEntity(World world) {
        super(world);
    }
}
