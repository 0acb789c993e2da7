// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds only int values, unlike Minecraft's CompoundTag, which holds tags of every type.
 */
public class CompoundTag extends HashMap<String, Integer> {
    public boolean contains(String key) { return containsKey(key); }
    public int getInt(String key) { return getOrDefault(key, 0); }
    public void putInt(String key, int value) { put(key, value); }

    public CompoundTag copy() { return (CompoundTag) clone(); }
}
