// Stand-in for Forge's SimpleChannel (stubs/: Forge itself can't be had here); every message goes to the one client.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Ignores the direction and send's target, and runs each decoded message's handler at once
 * in-process with a fresh Context, unlike Forge, which sends to the target over the network.
 */
public class SimpleChannel {

    private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
    private final Map<Integer, Consumer<PacketBuffer>> receivers = new HashMap<>();

    public <MSG> void registerMessage(int id, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        encoders.put(type, (message, buf) -> {
            buf.writeInt(id);
            encoder.accept(type.cast(message), buf);
        });
        receivers.put(id, buf -> {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    // Encodes the message into bytes, then decodes and handles it on the client.
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        BiConsumer<Object, PacketBuffer> encoder = encoders.get(message.getClass());
        if (encoder == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass());
        }
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        encoder.accept(message, buf);
        receivers.get(buf.readInt()).accept(buf);
    }
}
