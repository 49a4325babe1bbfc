// Stand-in for the game's IParticleData (stubs/: the game itself can't be had here).
package net.minecraft.particles;

public class IParticleData {
}
