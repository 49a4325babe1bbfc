// Stand-in for the game's SoundCategory (stubs/: the game itself can't be had here).
package net.minecraft.util;

public enum SoundCategory {
    HOSTILE, PLAYERS
}
