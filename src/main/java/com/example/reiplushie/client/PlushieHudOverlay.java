/*
 * Shows a timed stats panel for a Rei plushie at the right edge of the screen. showHud copies
 * hunger, friendliness and heal amount from the stack and starts a 100-tick countdown.
 * ClientEvents calls tick each client tick to run the countdown down, and every GUI render draws
 * the panel while ticks remain, fading it over the last 20. The figures are not re-read while the
 * panel is up, so changes to the stack only show after the next showHud. Letting go of the plushie
 * in both hands cancels the panel immediately.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "reiplushie", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class PlushieHudOverlay {

    /**
     * Shared countdown: set by showHud, decremented by tick and zeroed by onRenderGui when no
     * plushie is held; zero or below means the panel is hidden.
     */
    private static int hudTicksRemaining = 0;
    private static int cachedHunger      = 0;
    private static int cachedFriendliness = 0;
    private static float cachedHealHearts = 0f;

    //called from ReiPlushieItem on the client when the HUD is shown
    public static void showHud(ItemStack stack) {
        cachedHunger  = PlushieData.getHunger(stack);
        cachedFriendliness = PlushieData.getFriendliness(stack);
        // Health points are halved into hearts, so a heal amount of 5 is shown as 2.5 hearts.
        cachedHealHearts = PlushieData.getHealAmount(stack) / 2.0f;
        hudTicksRemaining = 100; //~5 seconds, auto-dismiss
    }

    //called once per client tick
    public static void tick() {
        if (hudTicksRemaining > 0) {
            hudTicksRemaining--;
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (hudTicksRemaining <= 0) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        boolean holdingPlushie =
                mc.player.getMainHandItem().getItem() instanceof ReiPlushieItem ||
                mc.player.getOffhandItem().getItem() instanceof ReiPlushieItem;

        if (!holdingPlushie) {
            // Because the countdown is zeroed, picking the plushie back up does not bring the
            // panel back; only another showHud does.
            hudTicksRemaining = 0;
            return;
        }

        GuiGraphics gfx  = event.getGuiGraphics();
        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        //panel dimensions (vertically centered, right-aligned)
        int panelWidth  = 160;
        int padding     = 8;
        int barHeight   = 6;
        int lineH       = 10;

        //content lines:
        //title, rule, hunger heading + bar, friendliness heading + bar, heal power line
        int barWidth    = panelWidth - padding * 2;
        // This sum must agree with the curY steps below: title 14, rule 4, and each stat section
        // 24 (heading 12 plus bar 12). That gives 8 + 14 + 4 + 24 + 24 + 10 + 8 = 92 pixels.
        int panelHeight = padding          //top breathing room
                + lineH + 4                //title text + gap after title
                + 1 + 3                    //rule line + gap below rule
                + (lineH + 3 + barHeight + 5)  //hunger: heading + bar + section gap
                + (lineH + 3 + barHeight + 5)  //friendliness: heading + bar + section gap
                + lineH                    //heal power stat line
                + padding;                 //bottom breathing room

        // Leaves a 10-pixel margin on the right; on a 480-wide scaled screen the panel spans x 310
        // to 470.
        int panelX = screenWidth - panelWidth - 10;
        int panelY = (screenHeight - panelHeight) / 2;

        //fade out in the last 20 ticks
        float alpha  = hudTicksRemaining < 20 ? hudTicksRemaining / 20f : 1.0f;
        // With 10 ticks left, alpha is 0.5 and this byte is 127. The shadow, background and rule
        // scale their own lower maximum alphas by the same factor.
        int alphaByte = (int)(alpha * 255);

        //panel background
        gfx.fill(panelX + 2, panelY + 2,
                panelX + panelWidth + 2, panelY + panelHeight + 2,
                color(0, 0, 0, (int)(alpha * 80)));           //drop shadow
        gfx.fill(panelX, panelY,
                panelX + panelWidth, panelY + panelHeight,
                color(15, 5, 10, (int)(alpha * 210)));        //background

        //border - pink
        int bc = color(200, 130, 160, alphaByte);
        // A one-pixel pink frame, drawn as four strips after the background so it sits on top.
        gfx.fill(panelX, panelY, panelX + panelWidth, panelY + 1, bc);                    //top
        gfx.fill(panelX, panelY + panelHeight - 1, panelX + panelWidth, panelY + panelHeight, bc); //bottom
        gfx.fill(panelX, panelY, panelX + 1, panelY + panelHeight, bc);                   //left
        gfx.fill(panelX + panelWidth - 1, panelY, panelX + panelWidth, panelY + panelHeight, bc); //right

        int curY = panelY + padding;

        //title (centered) - extra gap below before the rule
        String title = "Rei Plushie";
        // The title is centred using the font's measured width, so it stays centred if the text
        // changes.
        int titleW   = mc.font.width(title);
        gfx.drawString(mc.font, title, panelX + (panelWidth - titleW) / 2, curY,
                color(255, 200, 220, alphaByte), false);
        curY += lineH + 4;

        //rule below title
        gfx.fill(panelX + padding, curY, panelX + panelWidth - padding, curY + 1,
                color(180, 100, 130, (int)(alpha * 180)));
        curY += 4;

        //hunger stat - orange
        gfx.drawString(mc.font, "Hunger  " + cachedHunger + "/" + PlushieData.MAX_HUNGER, panelX + padding, curY,
                color(255, 195, 70, alphaByte), false);
        curY += lineH + 2;
        // The bar is barWidth wide, that is 160 − 2 × 8 = 144 pixels, and sits two pixels below
        // the heading.
        drawBar(gfx, panelX + padding, curY, barWidth, barHeight, cachedHunger, PlushieData.MAX_HUNGER,
                color(220, 150, 15, alphaByte), color(255, 200, 80, alphaByte), color(50, 35, 5, alphaByte));
        curY += barHeight + 6;

        //friendliness stat - pink
        gfx.drawString(mc.font, "Friendliness  " + cachedFriendliness + "/" + PlushieData.MAX_FRIENDLINESS, panelX + padding, curY,
                color(255, 130, 160, alphaByte), false);
        curY += lineH + 2;
        drawBar(gfx, panelX + padding, curY, barWidth, barHeight, cachedFriendliness, PlushieData.MAX_FRIENDLINESS,
                color(195, 45, 85, alphaByte), color(240, 90, 130, alphaByte), color(70, 15, 25, alphaByte));
        curY += barHeight + 6;

        //heal power stat - green
        String healText = String.format("Heal Power  %.1f hearts", cachedHealHearts);
        gfx.drawString(mc.font, healText, panelX + padding, curY,
                color(110, 230, 130, alphaByte), false);
    }

    /**
     * Draws the empty track first, then overlays the filled part and a one-pixel highlight along
     * its top edge. The fill width is value/max of the width, rounded: value 3 of max 8 on a
     * 144-pixel bar gives 54 pixels. Negative values clamp to zero width, and a zero width draws
     * no fill.
     */
    private static void drawBar(GuiGraphics gfx, int x, int y, int width, int height,
                                 int value, int max, int fillDark, int fillBright, int empty) {
        gfx.fill(x, y, x + width, y + height, empty);
        int fillW = Math.max(0, Math.round((float) value / max * width));
        if (fillW > 0) {
            gfx.fill(x, y, x + fillW, y + height, fillDark);
            gfx.fill(x, y, x + fillW, y + 1, fillBright); //bright top edge
        }
    }

    /**
     * Packs the channels into the ARGB int that GuiGraphics expects. Each channel should be 0–255,
     * because a larger value spills into the next channel. An alpha of 255 sets the sign bit,
     * which is still a valid colour.
     */
    private static int color(int r, int g, int b, int a) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
