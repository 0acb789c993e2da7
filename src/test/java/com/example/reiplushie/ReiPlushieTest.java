/*
 * Runs each test on a new Game with a plushie in the main hand. It checks registration against
 * sounds.json, petting, feeding, the HUD's timing, healing, death, idle sounds and clamping,
 * reading effects from stats, health, hands, sound lists, messages and the HUD's drawn text.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reiplushie.util.PlushieData;

import host.Game;
import java.awt.image.BufferedImage;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class ReiPlushieTest {
    /**
     * JUnit makes a new instance per test, so each test gets a new Game and plushie.
     */
    private final Game game = Game.start();
    private ItemStack rei = game.hands[0] = new ItemStack(ModItems.REI_PLUSHIE.get(), 1);

    private void assertStats(int hunger, int friendliness) {
        assertEquals(List.of(hunger, friendliness), List.of(PlushieData.getHunger(rei), PlushieData.getFriendliness(rei)));
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }

    private List<String> hud() {
        return game.render(new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB)).drawn;
    }

    @Test
    void loadBindsTwoItemsAndSevenSoundsThatSoundsJsonLists() throws Exception {
        String soundsJson = new String(getClass().getResourceAsStream("/assets/reiplushie/sounds.json").readAllBytes());
        List<Object> sounds = Game.REGISTERED.values().stream().filter(SoundEvent.class::isInstance).toList();
        assertEquals(List.of(9, 7), List.of(Game.REGISTERED.size(), sounds.size()));
        assertTrue(Game.REGISTERED.keySet().stream().allMatch(id -> id.toString().startsWith("reiplushie:")));
        for (Object sound : sounds) assertTrue(soundsJson.contains('"' + ((SoundEvent) sound).location().path() + '"'), sound + "");
    }

    @Test
    void petAddsTenOncePerCooldownButNotWhenSneaking() {
        // The sneak-use doesn't pet: this use adds 10, from 95 clamped to 100.
        game.use(true);
        PlushieData.setFriendliness(rei, 95);
        assertEquals("CONSUME", game.use(false));
        assertStats(50, 100);
        PlushieData.setFriendliness(rei, 50);
        // 599 of the 600 cooldown ticks still refuse the pet; the 600th clears it.
        ticks(599);
        assertEquals("FAIL", game.use(false));
        ticks(1);
        game.use(false);
        assertStats(50, 60);
        assertEquals("reiplushie:rei_plushie.pet", game.server.level().sounds.get(1));
    }

    @Test
    void feedFromTheOtherHandEvenDuringThePetCooldownButNotWhenSneaking() {
        ItemStack milk = game.hands[1] = new ItemStack(ModItems.CHOCOLATE_MILK.get(), 2);
        // Sneaking feeds nothing; with the off hand empty, the next use pets, 50 to 60, and starts
        // the cooldown.
        game.use(true);
        game.hands[1] = ItemStack.EMPTY;
        game.use(false);
        game.hands[1] = milk;
        PlushieData.setHunger(rei, 90);
        // Feeding ignores that cooldown: from 90, hunger caps at 100 and one milk is used.
        game.use(false);
        assertStats(100, 60);
        assertEquals(1, milk.getCount());
        game.hands[1] = new ItemStack(new Item(new Item.Properties().food(new FoodProperties.Builder().build())), 1);
        PlushieData.setHunger(rei, 50);
        // Even a food with zero nutrition raises hunger from 50 to 55 and uses up the last item.
        game.use(false);
        assertStats(55, 60);
        assertTrue(game.hands[1].isEmpty());
    }

    @Test
    void hudShowsTheStatsOfThatMomentFor100UnpausedTicksWhileHeld() {
        PlushieData.setHunger(rei, 30);
        PlushieData.setFriendliness(rei, 70);
        game.use(true);
        // This pet lifts friendliness to 80, yet the HUD keeps the 70 from when it opened.
        game.use(false);
        assertEquals(List.of("Rei Plushie", "Hunger  30/100", "Friendliness  70/100", "Heal Power  3.0 hearts"), hud());
        // Paused ticks don't count; the 100th unpaused tick closes the HUD.
        Minecraft.getInstance().paused = true;
        ticks(200);
        Minecraft.getInstance().paused = false;
        ticks(99);
        assertEquals(4, hud().size());
        ticks(1);
        assertEquals(List.of(), hud());
        game.use(true);
        game.hands[0] = ItemStack.EMPTY;
        // After a render with no plushie held, putting it back shows no HUD.
        hud();
        game.hands[0] = rei;
        assertEquals(List.of(), hud());
    }

    @Test
    void healKeyHealsFromEitherHandForFiveHunger() {
        game.hands[0] = ItemStack.EMPTY;
        game.hands[1] = rei;
        // From the off hand, a heal of 6, 10 to 16, costs 5 hunger.
        game.server.setHealth(10);
        game.pressHealKey();
        assertEquals(16.0f, game.server.getHealth());
        assertStats(45, 50);
        // At 4 hunger and at full health the press is refused, with no sound and no stat change.
        PlushieData.setHunger(rei, 4);
        game.pressHealKey();
        game.server.setHealth(20);
        PlushieData.setHunger(rei, 50);
        game.pressHealKey();
        assertStats(50, 50);
        assertEquals(List.of("reiplushie:rei_plushie.heal"), game.server.level().sounds);
        assertTrue(game.server.messages.toString().matches("\\[\\[action bar] Rei is too hungry.*, \\[action bar] You're already.*"));
    }

    @Test
    void plushieDiesOfHungerOrLoneliness() {
        game.server.setHealth(10);
        // Spending the last 5 hunger starves the plushie: health ends at 10.2, and the second
        // sound is its death.
        PlushieData.setHunger(rei, 5);
        game.pressHealKey();
        assertEquals(10.2f, game.server.getHealth(), 0.001f);
        assertEquals("reiplushie:rei_plushie.dies", game.server.level().sounds.get(1));
        rei = game.hands[0] = new ItemStack(ModItems.REI_PLUSHIE.get(), 1);
        // A fresh plushie with friendliness 0 dies of loneliness at the next press, emptying the
        // main hand.
        PlushieData.setFriendliness(rei, 0);
        game.pressHealKey();
        assertTrue(game.hands[0].isEmpty());
        assertTrue(game.server.messages.toString().matches("\\[\\[chat] Rei starved.*, \\[chat] Rei became too lonely.*"));
    }

    @Test
    void idleSoundsOnlyWhileHeldInEitherHand() {
        List<String> sounds = game.client.level().sounds;
        // After 100 empty ticks in each round, with the plushie in alternate hands, there is no
        // sound by 59 held ticks and exactly one by 119.
        for (int i = 0; i < 20; i++) {
            game.hands[0] = game.hands[1] = ItemStack.EMPTY;
            ticks(100);
            game.hands[i % 2] = rei;
            ticks(59);
            assertEquals(i, sounds.size());
            ticks(60);
            assertEquals(i + 1, sounds.size());
        }
        assertTrue(sounds.get(0).matches("reiplushie:rei_plushie\\.idle[123]"));
    }

    @Test
    void plushieDataClampsAndHealAmount() {
        // At the clamped ends, hunger -5 reads as 0, giving a heal of 2 at friendliness 0; hunger
        // 150 reads as 100, giving 10.
        PlushieData.setHunger(rei, -5);
        PlushieData.setFriendliness(rei, 0);
        assertEquals(2.0f, PlushieData.getHealAmount(rei));
        PlushieData.setHunger(rei, 150);
        PlushieData.setFriendliness(rei, 100);
        assertEquals(10.0f, PlushieData.getHealAmount(rei));
    }
}
