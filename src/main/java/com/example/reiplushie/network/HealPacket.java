/*
 * Asks the server to heal with a packet that carries no data; the unit codec writes nothing and
 * always decodes the same instance. The handler picks a hand and passes it to
 * ReiPlushieItem.handleHeal.
 */
package com.example.reiplushie.network;

import com.example.reiplushie.item.ReiPlushieItem;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.network.handling.IPayloadContext;

//C->S heal key press; carries no data
public record HealPacket() implements CustomPacketPayload {

    public static final Type<HealPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("reiplushie", "heal"));
    public static final StreamCodec<ByteBuf, HealPacket> STREAM_CODEC = StreamCodec.unit(new HealPacket());

    @Override
    public Type<HealPacket> type() {
        return TYPE;
    }

    public static void handle(HealPacket packet, IPayloadContext context) {
        // enqueueWork moves the change onto the server thread, off the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            //main hand first, then off hand
            InteractionHand hand = player.getMainHandItem().getItem() instanceof ReiPlushieItem
                    ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            // When the main hand holds no plushie, the off hand is passed whatever it holds.
            ReiPlushieItem.handleHeal(player, hand);
        });
    }
}
