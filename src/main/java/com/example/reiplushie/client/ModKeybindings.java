/*
 * Defines the heal key, bound to H by default, and adds it to the game's key mappings when the mod
 * bus posts the key registration event; the annotation limits this to the client.
 */
package com.example.reiplushie.client;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "reiplushie", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeybindings {

    public static final KeyMapping HEAL_KEY =
            new KeyMapping("key.reiplushie.heal", GLFW.GLFW_KEY_H, "key.categories.reiplushie");

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(HEAL_KEY);
    }
}
