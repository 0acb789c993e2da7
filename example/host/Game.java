// Plays the game's part: loads the mod as NeoForge would, puts a player in a world and plays each job once.
package host;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import javax.imageio.ImageIO;

import com.example.reiplushie.*;
import com.example.reiplushie.client.*;
import com.example.reiplushie.util.PlushieData;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Each Game is a fresh world whose two players share hand slots; REGISTERED and the event buses
 * are static, so the loading done by the first start serves every later Game.
 */
public class Game {
    /**
     * Holds what the item and sound register events collected, items first; while it is empty,
     * start treats the mod as not loaded.
     */
    public static final Map<Object, Object> REGISTERED = new LinkedHashMap<>();
    // The player on the server and on the client share their hands, which stands for the game's sync.
    public final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
    /**
     * Player indexes hands by InteractionHand ordinal, so hands[0] is the main hand and hands[1]
     * the off hand.
     */
    public final ServerPlayer server = new ServerPlayer(new Level(false), hands);
    /**
     * The client gets a separate client-side level, so each side logs its sounds in its own list.
     */
    public final LocalPlayer client = new LocalPlayer(new Level(true), hands);

    // Loads the mod once, as NeoForge does at start, then joins a new world with empty hands.
    public static Game start() {
        if (REGISTERED.isEmpty()) {
            IEventBus modBus = BusBuilder.builder().build();
            new ReiPlushie(modBus);
            // MOD subscribers go to this mod bus, and the rest go to the game bus.
            for (Class<?> subscriber : List.of(ClientEvents.class, PlushieHudOverlay.class, ModKeybindings.class)) {
                boolean mod = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
                (mod ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
            // These posts let the mod's deferred registers bind, which makes holders such as
            // ModItems.REI_PLUSHIE usable.
            REGISTERED.putAll(modBus.post(new RegisterEvent(Registries.ITEM)).entries);
            REGISTERED.putAll(modBus.post(new RegisterEvent(Registries.SOUND_EVENT)).entries);
            // Without these, KeyMapping.click reaches no mapping and sendToServer throws for the
            // heal payload.
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
        }
        Game game = new Game();
        // Client code finds the player through Minecraft.getInstance(), so each Game installs its
        // own player and clears any earlier pause.
        Minecraft.getInstance().player = game.client;
        Minecraft.getInstance().paused = false;
        // Serverbound payloads now reach this game's server player.
        PacketDistributor.connect(game.server);
        game.tick();
        return game;
    }

    /**
     * Cooldowns count down only while unpaused, but the client tick event is posted either way,
     * which leaves pausing to its listeners.
     */
    public void tick() {
        if (!Minecraft.getInstance().paused) {
            server.getCooldowns().tick();
            client.getCooldowns().tick();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // A right click, on the client and then on the server.
    public String use(boolean sneaking) {
        client.setShiftKeyDown(sneaking);
        server.setShiftKeyDown(sneaking);
        // The client's result is dropped; the server's result string, such as CONSUME or FAIL, is
        // returned.
        client.getMainHandItem().getItem().use(client.level(), client, InteractionHand.MAIN_HAND);
        return server.getMainHandItem().getItem().use(server.level(), server, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Queues a click on each registered mapping bound to H; the tick after it is when client tick
     * listeners run.
     */
    public void pressHealKey() {
        KeyMapping.click(GLFW.GLFW_KEY_H);
        tick();
    }

    /**
     * Returns the GuiGraphics so callers can read its drawn text lines; an empty list means
     * nothing was drawn.
     */
    public GuiGraphics render(BufferedImage screen) {
        return NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(screen))).getGuiGraphics();
    }

    public static void main(String[] args) throws Exception {
        Game game = start();
        System.out.println("Registered " + REGISTERED.keySet());
        ItemStack rei = game.hands[0] = new ItemStack(ModItems.REI_PLUSHIE.get(), 1);
        Runnable show = () -> System.out.println("Rei: hunger " + PlushieData.getHunger(rei) + ", friendliness "
                + PlushieData.getFriendliness(rei) + "; health " + game.server.getHealth() + "; in hand " + game.hands[0].getCount());
        System.out.println("Pet, then pet again during the cooldown: " + game.use(false) + ", " + game.use(false));
        show.run();
        System.out.println("Feed bread, then chocolate milk, from the off hand:");
        // A food item with default properties plays the bread, and two of each item show the count
        // left.
        for (Item food : List.of(new Item(new Item.Properties().food(new FoodProperties.Builder().build())), ModItems.CHOCOLATE_MILK.get())) {
            ItemStack stack = game.hands[1] = new ItemStack(food, 2);
            System.out.println(game.use(false) + ", " + stack.getCount() + " left");
            show.run();
        }
        game.use(true);
        BufferedImage screen = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        System.out.println("Sneak-use shows the HUD, saved as target/hud.png: " + game.render(screen).drawn);
        ImageIO.write(screen, "png", new File("target/hud.png"));
        int ticks = 0;
        // Counts ticks until the client level logs its first sound.
        for (; game.client.level().sounds.isEmpty(); ticks++) game.tick();
        System.out.println("Held for " + ticks + " ticks, she murmurs.");
        System.out.println("Heal key: hurt, at full health, with 3 hunger, with 5 hunger:");
        // Each pair is health, then hunger.
        for (int[] healthAndHunger : new int[][] { { 10, 70 }, { 20, 65 }, { 10, 3 }, { 10, 5 } }) {
            game.server.setHealth(healthAndHunger[0]);
            PlushieData.setHunger(rei, healthAndHunger[1]);
            show.run();
            game.pressHealKey();
            show.run();
        }
    }
}
