// Stand-in for the game's PlayerEntity (stubs/: the game itself can't be had here).
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {

    public final ItemStack[] held = new ItemStack[Hand.values().length];
    public boolean sneaking;
    public boolean creative;
    public boolean spectator;
    public ITextComponent status;

    public PlayerEntity(World world) {
        super(world, 20);
    }

    /**
     * An empty hand gives null in this stub, where the game gives ItemStack.EMPTY.
     */
    public ItemStack func_184586_b(Hand hand) {
        return held[hand.ordinal()];
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        status = message;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public void func_213334_d(Hand hand) {
    }
}
