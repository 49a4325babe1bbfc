// Stand-in for the game's ActionResultType (stubs/: the game itself can't be had here).
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, PASS, FAIL
}
