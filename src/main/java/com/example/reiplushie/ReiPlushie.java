/*
 * Mod entry point: with the mod bus it registers the items and sounds, and once payload handlers
 * are registered it binds the heal packet as client-to-server on channel version 1.
 */
package com.example.reiplushie;

import com.example.reiplushie.network.HealPacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("reiplushie")
public class ReiPlushie {

    public ReiPlushie(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        modEventBus.addListener(ReiPlushie::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToServer(HealPacket.TYPE, HealPacket.STREAM_CODEC, HealPacket::handle);
    }
}
