// Stand-in for Forge's NetworkDirection (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
