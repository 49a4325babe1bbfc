// Stand-in for the game's World (stubs/: the game itself can't be had here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.AxisAlignedBB;

public class World {

    private final boolean client;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ISound> sounds = new ArrayList<>();
    public long time;

    public World(boolean client) {
        this.client = client;
    }

    public boolean func_201670_d() {
        return client;
    }

    public long func_82737_E() {
        return time;
    }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).<T>map(type::cast)
                .filter(e -> e.func_174813_aQ().intersects(box) && filter.test(e)).collect(Collectors.toList());
    }

    /**
     * Records every call as an ISound at the given spot and ignores player, category, volume and
     * pitch, which the game uses to choose who hears it and how.
     */
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new ISound(sound.func_187503_a(), x, y, z));
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /**
     * Any position never set reads as air.
     */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).fluid;
    }
}
