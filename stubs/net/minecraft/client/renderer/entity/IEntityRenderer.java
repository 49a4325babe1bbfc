// Stand-in for the game's IEntityRenderer (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity;

public interface IEntityRenderer<T, M> {

    M getModel();
}
