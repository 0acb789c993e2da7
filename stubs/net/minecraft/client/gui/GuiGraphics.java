// Minecraft stand-in.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(BufferedImage image) { g = image.createGraphics(); }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * dropShadow is ignored here; Minecraft draws a shadow when it is true.
     */
    public void drawString(Font font, String text, int x, int y, int argb, boolean dropShadow) {
        drawn.add(text);
        g.setFont(font.awtFont);
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + g.getFontMetrics().getAscent());
    }
}
