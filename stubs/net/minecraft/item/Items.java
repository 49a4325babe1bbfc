// Stand-in for the game's Items (stubs/: the game itself can't be had here).
package net.minecraft.item;

public class Items {

    public static final Item field_151097_aZ = new Item(238);
    public static final Item field_151079_bi = new Item(0);
    public static final Item field_221659_bR = new Item(0);
}
