// Stand-in for the game's Minecraft client (stubs/: the game itself can't be had here).
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    private final SoundHandler soundHandler = new SoundHandler();
    public ClientWorld field_71441_e;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }
}
