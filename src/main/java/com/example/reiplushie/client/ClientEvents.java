/*
 * Runs client-side logic once per tick, but only while a player exists and the game isn't paused.
 * Each tick it advances the HUD overlay's countdown. While a Rei plushie is held in either hand,
 * it plays a randomly chosen idle sound at random intervals. It also turns each buffered heal
 * keybind press into a packet sent to the server. The only state it keeps between ticks is the
 * static idle countdown.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ModSounds;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.network.HealPacket;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "reiplushie", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientEvents {

    private static final Random RANDOM = new Random();
    /**
     * Ticks left until the next idle sound; it only counts down while a plushie is held.
     */
    private static int idleSoundTimer = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.isPaused()) return;

        //advance the HUD auto-dismiss countdown
        PlushieHudOverlay.tick();

        //idle sounds
        boolean holdingPlushie =
                mc.player.getMainHandItem().getItem() instanceof ReiPlushieItem ||
                        mc.player.getOffhandItem().getItem() instanceof ReiPlushieItem;

        if (holdingPlushie) {
            //play a random idle sound, ~1 every 10–20 seconds (200–400 ticks)
            idleSoundTimer--;
            if (idleSoundTimer <= 0) {
                SoundEvent[] idleSounds = {
                        ModSounds.REI_IDLE1.get(),
                        ModSounds.REI_IDLE2.get(),
                        ModSounds.REI_IDLE3.get(),
                };
                // Each of the three idle sounds is equally likely, and the same one can repeat.
                SoundEvent chosen = idleSounds[RANDOM.nextInt(idleSounds.length)];
                mc.player.playSound(chosen, 0.7f, 1.0f);
                // nextInt(200) yields 0–199, so the next sound comes 200–399 ticks later.
                idleSoundTimer = 200 + RANDOM.nextInt(200);
            }
        } else {
            // This is re-rolled on every tick the plushie isn't held, so the first sound after
            // picking it up comes 60–119 ticks later, sooner than the gap between later sounds.
            idleSoundTimer = 60 + RANDOM.nextInt(60);
        }

        //C->S heal packet
        while (ModKeybindings.HEAL_KEY.consumeClick()) {
            PacketDistributor.sendToServer(new HealPacket());
        }
    }
}
