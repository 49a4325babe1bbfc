// Stand-in for the game's EntityType (stubs/: the game itself can't be had here).
package net.minecraft.entity;

import net.minecraft.entity.monster.EndermanEntity;

public class EntityType<T extends Entity> {

    public static final EntityType<EndermanEntity> field_200803_q = new EntityType<>();
}
