// Stand-in for the game's ITextComponent (stubs/: the game itself can't be had here).
package net.minecraft.util.text;

public interface ITextComponent {
}
