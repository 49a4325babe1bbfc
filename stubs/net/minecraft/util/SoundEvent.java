// Stand-in for the game's SoundEvent (stubs/: the game itself can't be had here).
package net.minecraft.util;

public class SoundEvent {

    private final ResourceLocation id;

    public SoundEvent(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation func_187503_a() {
        return id;
    }
}
