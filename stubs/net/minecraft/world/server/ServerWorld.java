// Stand-in for the game's ServerWorld (stubs/: the game itself can't be had here).
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ServerWorld extends World {

    public final List<IParticleData> particles = new ArrayList<>();

    public ServerWorld() {
        super(false);
    }

    /**
     * Only records the particle type, where the game sends the particles to nearby players.
     */
    public void func_195598_a(IParticleData type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
    }

    public PlayerEntity func_217371_b(UUID id) {
        return (PlayerEntity) entities.stream().filter(e -> e instanceof PlayerEntity && e.func_110124_au().equals(id))
                .findFirst().orElse(null);
    }
}
