// Stand-in for Forge's Mod annotation (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {

    String value();

    @interface EventBusSubscriber {

        String modid();

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE, MOD
        }
    }
}
