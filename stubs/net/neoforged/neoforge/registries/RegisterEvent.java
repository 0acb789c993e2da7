// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/**
 * This stub collects registrations in a public insertion-ordered map.
 */
public class RegisterEvent extends Event {
    public final ResourceLocation registry;
    public final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceLocation registry) { this.registry = registry; }
}
