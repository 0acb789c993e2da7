/*
 * Declares the mod's sound events through a deferred register under the "reiplushie" namespace,
 * and exposes one holder per sound for the rest of the mod to play. The holders only resolve after
 * register has attached SOUNDS to the mod event bus, so that call has to happen while the mod is
 * being constructed.
 */
package com.example.reiplushie;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, "reiplushie");

    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE1 = sound("rei_plushie.idle1");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE2 = sound("rei_plushie.idle2");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE3 = sound("rei_plushie.idle3");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_PET   = sound("rei_plushie.pet");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_FEED  = sound("rei_plushie.feed");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_DIES  = sound("rei_plushie.dies");

    public static final DeferredHolder<SoundEvent, SoundEvent> REI_HEAL  = sound("rei_plushie.heal");

    /**
     * The same string is both the registry name and the path of the sound id, so it has to match
     * the key of a sounds.json entry for anything to be heard. A variable-range event's hearing
     * distance grows with the volume it is played at.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("reiplushie", name);
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(loc));
    }

    public static void register(IEventBus modEventBus) {
        SOUNDS.register(modEventBus);
    }
}
