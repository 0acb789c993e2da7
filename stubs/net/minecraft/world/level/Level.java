// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final List<String> sounds = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public DamageSources damageSources() { return new DamageSources(); }

    /**
     * Logs every sound and ignores except, which Minecraft uses to choose who hears it.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location().toString());
        System.out.println((clientSide ? "[client" : "[server") + " sound] " + sound.location());
    }

    // A damage source is named by its id.
    public static class DamageSources {
        public String generic() { return "generic"; }
    }
}
