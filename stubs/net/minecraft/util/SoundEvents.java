// Stand-in for the game's SoundEvents (stubs/: the game itself can't be had here).
package net.minecraft.util;

public class SoundEvents {

    public static final SoundEvent field_187526_aP = sound("item.shears.shear");
    public static final SoundEvent field_187532_aV = sound("entity.enderman.scream");
    public static final SoundEvent field_187533_aW = sound("entity.enderman.stare");
    public static final SoundEvent field_187534_aX = sound("entity.enderman.teleport");

    private static SoundEvent sound(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}
