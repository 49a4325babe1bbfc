/*
 * Creates the mod's one network channel and registers the shear packet on it, to be sent from
 * server to client. register() has to run before any ShearedPacket is sent on CHANNEL.
 */
package com.example.endermod.network;

import com.example.endermod.EnderMod;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's networking channel, used to send {@link ShearedPacket}s to clients.
 */
public final class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version checks compare against PROTOCOL_VERSION, so a peer reporting any other version
     * string is rejected.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(EnderMod.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private ModNetwork() {
    }

    /**
     * Registers all packets with the channel.
     */
    public static void register() {
        // Index 0 identifies this packet on the wire, so any further packet needs its own index.
        // The direction limits it to server-to-client traffic during play.
        CHANNEL.registerMessage(0, ShearedPacket.class, ShearedPacket::encode, ShearedPacket::new, ShearedPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

}
