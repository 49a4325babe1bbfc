// Stand-in for Forge's SubscribeEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {

    EventPriority priority() default EventPriority.NORMAL;
}
