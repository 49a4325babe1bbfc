// Stand-in for the game's ParticleTypes (stubs/: the game itself can't be had here).
package net.minecraft.particles;

public class ParticleTypes {

    public static final IParticleData field_197601_L = new IParticleData();
    public static final IParticleData field_197624_q = new IParticleData();
    public static final IParticleData field_197616_i = new IParticleData();
    public static final IParticleData field_197623_p = new IParticleData();
}
