// Stand-in for Forge's EntityTeleportEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

/**
 * Keeps no target position, unlike Forge's event with target coordinates.
 */
public class EntityTeleportEvent {

    public static class EnderEntity {

        private final LivingEntity entity;
        private boolean canceled;

        public EnderEntity(LivingEntity entity) {
            this.entity = entity;
        }

        public LivingEntity getEntityLiving() {
            return entity;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
