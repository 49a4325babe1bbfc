// Stand-in for the game's EntityRendererManager (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
