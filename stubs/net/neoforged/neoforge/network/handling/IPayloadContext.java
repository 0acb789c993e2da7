// NeoForge stand-in.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    // The host's server thread is the one the payload arrives on.
    default void enqueueWork(Runnable task) { task.run(); }
}
