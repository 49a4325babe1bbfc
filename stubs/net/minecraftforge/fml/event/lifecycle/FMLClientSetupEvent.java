// Stand-in for Forge's FMLClientSetupEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
