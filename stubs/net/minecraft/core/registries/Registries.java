// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * Minecraft types these as ResourceKey.
     */
    public static final ResourceLocation ITEM = new ResourceLocation("minecraft", "item");
    public static final ResourceLocation SOUND_EVENT = new ResourceLocation("minecraft", "sound_event");
}
