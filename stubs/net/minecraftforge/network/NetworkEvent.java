// Stand-in for Forge's NetworkEvent: the Context a message handler runs in.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** Runs the work on the game's main thread: the stand-in has only that one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
