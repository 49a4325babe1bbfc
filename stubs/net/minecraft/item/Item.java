// Stand-in for the game's Item (stubs/: the game itself can't be had here).
package net.minecraft.item;

public class Item {

    public final int maxDamage;

    public Item(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
