// Stand-in for the game's ItemStack (stubs/: the game itself can't be had here).
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

public class ItemStack {

    private final Item item;
    public int count;
    public int damage;
    public ITextComponent name;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    // Breaks the stack once its damage reaches the item's max.
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
            onBroken.accept(entity);
        }
    }

    public ItemStack func_200302_a(ITextComponent name) {
        this.name = name;
        return this;
    }
}
