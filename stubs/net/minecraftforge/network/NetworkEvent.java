package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Forge's NetworkEvent. */
public class NetworkEvent {
    /** What a message's handler is given: who sent it (null on the client), and the main thread's queue. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the main thread, which is this one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Every message here is handled where it arrives, so nothing is kept. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
