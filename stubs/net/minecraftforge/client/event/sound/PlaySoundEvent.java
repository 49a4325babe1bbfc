// Stand-in for Forge's PlaySoundEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;

public class PlaySoundEvent {

    private final ISound sound;

    public PlaySoundEvent(ISound sound) {
        this.sound = sound;
    }

    public ISound getResultSound() {
        return sound;
    }
}
