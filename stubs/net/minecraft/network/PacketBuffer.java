// Stand-in for the game's PacketBuffer (stubs/: the game itself can't be had here).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {

    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }
}
