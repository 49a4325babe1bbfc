// Stand-in for the game's SoundHandler (stubs/: the game itself can't be had here).
package net.minecraft.client.audio;

import java.util.HashSet;
import java.util.Set;

public class SoundHandler {

    private final Set<ISound> playing = new HashSet<>();

    public void play(ISound sound) {
        playing.add(sound);
    }

    public void stop(ISound sound) {
        playing.remove(sound);
    }

    public boolean func_215294_c(ISound sound) {
        return playing.contains(sound);
    }
}
