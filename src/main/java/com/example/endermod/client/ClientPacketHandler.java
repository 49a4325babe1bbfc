package com.example.endermod.client;

import com.example.endermod.EnderMod;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EndermanEntity;

/**
 * Handles the client side of the shear packet.
 */
public final class ClientPacketHandler {

    private ClientPacketHandler() {
    }

    /**
     * Marks the enderman with the given entity id as sheared in the client
     * world's persistent data so the client renderer can see it too.
     *
     * @param entityId The id of the enderman that was just sheared.
     */
    public static void markSheared(int entityId) {
        // The packet can arrive while no world is loaded.
        if (Minecraft.func_71410_x().field_71441_e == null) {
            return;
        }

        Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
        // The id may no longer exist, or may belong to another entity type; both are ignored.
        if (entity instanceof EndermanEntity) {
            // Written only to this client's copy of the entity.
            entity.getPersistentData().func_74757_a(EnderMod.BALLS_CUT_TAG, true);
        }
    }

}
