// Stand-in for the game's DamageSource (stubs/: the game itself can't be had here).
package net.minecraft.util;

public class DamageSource {

    public static final DamageSource field_76377_j = new DamageSource();
}
