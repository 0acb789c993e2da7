// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    // Filled by RegisterKeyMappingsEvent: a key press reaches only these.
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.key = key; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // Host: a key is pressed.
    public static void click(int key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }
}
