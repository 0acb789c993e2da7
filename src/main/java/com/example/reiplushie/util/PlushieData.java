/*
 * Keeps a plushie item's hunger and friendliness as integers in the stack's custom data component,
 * falling back to 50 when a key is absent. Setters read a copy of the existing tag, clamp the
 * value to 0..100, and write the whole tag back, so other custom data keys survive.
 */
package com.example.reiplushie.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class PlushieData {

    public static final String HUNGER_KEY      = "rei_hunger";
    public static final String FRIENDLINESS_KEY = "rei_friendliness";

    public static final int MAX_HUNGER      = 100;
    public static final int MAX_FRIENDLINESS = 100;
    public static final int DEFAULT_HUNGER      = 50;
    public static final int DEFAULT_FRIENDLINESS = 50;

    public static int getHunger(ItemStack stack) {
        CompoundTag tag = read(stack);
        return tag.contains(HUNGER_KEY) ? tag.getInt(HUNGER_KEY) : DEFAULT_HUNGER;
    }

    public static int getFriendliness(ItemStack stack) {
        CompoundTag tag = read(stack);
        return tag.contains(FRIENDLINESS_KEY) ? tag.getInt(FRIENDLINESS_KEY) : DEFAULT_FRIENDLINESS;
    }

    public static void setHunger(ItemStack stack, int value) {
        CompoundTag tag = read(stack);
        // Out-of-range input is pinned rather than rejected, so 150 stores 100 and -5 stores 0.
        tag.putInt(HUNGER_KEY, clamp(value, 0, MAX_HUNGER));
        write(stack, tag);
    }

    public static void setFriendliness(ItemStack stack, int value) {
        CompoundTag tag = read(stack);
        tag.putInt(FRIENDLINESS_KEY, clamp(value, 0, MAX_FRIENDLINESS));
        write(stack, tag);
    }

    // Maps the average of hunger and friendliness (0..100) onto a heal of 2..10
    public static float getHealAmount(ItemStack stack) {
        float avg = (getHunger(stack) + getFriendliness(stack)) / 2.0f;
        // Example: hunger 100 and friendliness 50 give avg 75, so 2 + 0.75 * 8 = 8.0.
        return 2.0f + (avg / MAX_HUNGER) * 8.0f;
    }

    private static CompoundTag read(ItemStack stack) {
        // The tag is a copy, so changes only reach the stack through write.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    private static void write(ItemStack stack, CompoundTag tag) {
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
