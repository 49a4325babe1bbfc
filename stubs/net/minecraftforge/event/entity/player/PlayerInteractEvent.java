// Stand-in for Forge's PlayerInteractEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Takes no block position or face, unlike Forge, whose constructor also takes a BlockPos and
 * Direction, and it has no getItemStack or getSide.
 */
public class PlayerInteractEvent extends PlayerEvent {

    private final Hand hand;

    public PlayerInteractEvent(PlayerEntity player, Hand hand) {
        super(player);
        this.hand = hand;
    }

    public Hand getHand() {
        return hand;
    }

    public World getWorld() {
        return getPlayer().field_70170_p;
    }

    public static class EntityInteract extends PlayerInteractEvent {

        private final Entity target;
        private boolean canceled;
        private ActionResultType result = ActionResultType.PASS;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCancellationResult(ActionResultType result) {
            this.result = result;
        }

        public ActionResultType getCancellationResult() {
            return result;
        }
    }
}
