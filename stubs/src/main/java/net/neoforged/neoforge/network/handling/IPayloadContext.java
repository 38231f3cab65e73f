// Stand-in for NeoForge's IPayloadContext: work a handler queues runs on the client at the start of its next tick.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadContext {
    void enqueueWork(Runnable task);
}
