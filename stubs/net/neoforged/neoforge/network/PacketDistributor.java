// NeoForge stand-in.
package net.neoforged.neoforge.network;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    private static ServerPlayer connectedPlayer;

    // Host: the server-side player of this client's connection.
    public static void connect(ServerPlayer player) { connectedPlayer = player; }

    /**
     * Calls the server handler at once; NeoForge sends the payload over the connection.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, ServerPlayer> handler = PayloadRegistrar.SERVERBOUND.get(payload.type().id());
        if (handler == null) throw new IllegalStateException("Unregistered payload type " + payload.type().id());
        handler.accept(payload, connectedPlayer);
    }
}
