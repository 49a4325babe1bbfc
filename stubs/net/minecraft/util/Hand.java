// Stand-in for the game's Hand (stubs/: the game itself can't be had here).
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
