// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player {
    public final List<String> messages = new ArrayList<>();
    private final Level level;
    private final ItemStack[] hands;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private float health = 20.0f;
    private boolean shiftKeyDown;

    public Player(Level level, ItemStack[] hands) {
        this.level = level;
        this.hands = hands;
    }

    public Level level() { return level; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    public float getHealth() { return health; }
    /**
     * Fixed at 20; Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0f; }
    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(getMaxHealth(), health)); }
    /**
     * Heals even at zero health; Minecraft's heal does nothing unless health is above zero.
     */
    public void heal(float amount) { setHealth(health + amount); }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(this, blockPosition(), sound, getSoundSource(), volume, pitch);
    }

    /**
     * Plain subtraction that always returns true; Minecraft also applies armor and
     * invulnerability.
     */
    public boolean hurt(String source, float amount) {
        setHealth(health - amount);
        return true;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        String shown = (actionBar ? "[action bar] " : "[chat] ") + message.getString().replaceAll("\u00a7.", "");
        messages.add(shown);
        System.out.println(shown);
    }
}
