// Stand-in for Forge's NetworkEvent (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.network;

public class NetworkEvent {

    public static class Context {

        public boolean handled;

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
