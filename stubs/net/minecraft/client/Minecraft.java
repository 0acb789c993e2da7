// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public LocalPlayer player;
    // Host: the pause menu is open.
    public boolean paused;
    /**
     * The GUI size is fixed at 320x240; Minecraft's follows the window and scale.
     */
    private final Window window = new Window(320, 240);

    public static Minecraft getInstance() { return INSTANCE; }
    public boolean isPaused() { return paused; }
    public Window getWindow() { return window; }

    public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {}
}
