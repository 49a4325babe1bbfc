package com.example.endermod.network;

import com.example.endermod.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sent from the server to clients when an enderman is sheared, so the client's
 * copy of it is tagged too.
 */
public class ShearedPacket {

    private final int entityId;

    public ShearedPacket(int entityId) {
        this.entityId = entityId;
    }

    public ShearedPacket(PacketBuffer buf) {
        this.entityId = buf.readInt();
    }

    public void encode(PacketBuffer buf) {
        buf.writeInt(entityId);
    }

    // Runs on the client: tags the enderman on the main thread.
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientPacketHandler.markSheared(entityId));
        ctx.get().setPacketHandled(true);
    }

}
