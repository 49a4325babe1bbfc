// Stand-in for the game's EndermanEntity (stubs/: the game itself can't be had here).
package net.minecraft.entity.monster;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EndermanEntity extends MobEntity {

    public EndermanEntity(World world) {
        super(world, 40);
    }
}
