// Stand-in for the game's ClientWorld (stubs/: the game itself can't be had here).
package net.minecraft.client.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ClientWorld extends World {

    public ClientWorld() {
        super(true);
    }

    public Entity func_73045_a(int id) {
        return entities.stream().filter(e -> e.func_145782_y() == id).findFirst().orElse(null);
    }
}
