/*
 * Defines the single-stack Rei plushie item and its care logic. Right-clicking while sneaking
 * shows the client HUD with the stack's stats. Otherwise, a right-click feeds the plushie from a
 * food item in the other hand, or pets it when the pet cooldown has run out. handleHeal spends
 * hunger to heal the player. checkAndHandleDeath removes the plushie and hurts the player once
 * hunger or friendliness has reached zero. All stats are stored on the ItemStack and accessed
 * through PlushieData.
 */
package com.example.reiplushie.item;

import com.example.reiplushie.ModItems;
import com.example.reiplushie.ModSounds;
import com.example.reiplushie.client.PlushieHudOverlay;
import com.example.reiplushie.util.PlushieData;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReiPlushieItem extends Item {

    private static final int PET_COOLDOWN = 600; //30 seconds

    public ReiPlushieItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Sneaking is checked first, so a sneaking player holding food in the other hand only sees
        // the HUD.
        if (player.isShiftKeyDown()) {
            //shift-right-click → show HUD overlay (client only)
            if (level.isClientSide()) {
                PlushieHudOverlay.showHud(stack);
            }
            return InteractionResultHolder.success(stack);
        }

        //check the OTHER hand for a food item to feed Rei
        InteractionHand otherHand = hand == InteractionHand.MAIN_HAND
                ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack otherStack = player.getItemInHand(otherHand);

        // Any item carrying the food component counts. Feeding ignores the pet cooldown, so it
        // works on every click while food lasts.
        if (!otherStack.isEmpty() && otherStack.has(DataComponents.FOOD)) {
            if (!level.isClientSide()) {
                feed(stack, otherStack, player);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        if (!player.getCooldowns().isOnCooldown(this)) {
            if (!level.isClientSide()) {
                pet(stack, player);
            }
            // The cooldown is added on both client and server so both sides reject early repeats;
            // a click during the cooldown falls through to fail.
            player.getCooldowns().addCooldown(this, PET_COOLDOWN);
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        return InteractionResultHolder.fail(stack);
    }

    private static void feed(ItemStack plushie, ItemStack food, Player player) {
        boolean isChocolateMilk = food.is(ModItems.CHOCOLATE_MILK.get());
        // Chocolate milk adds 15 hunger and any other food adds 5; exactly one food item is used
        // up per feeding.
        int gain = isChocolateMilk ? 15 : 5;
        PlushieData.setHunger(plushie, PlushieData.getHunger(plushie) + gain);
        food.shrink(1);
        // Passing a null player makes the level send the sound to every nearby listener, including
        // the player who triggered it.
        player.level().playSound(null, player.blockPosition(),
                ModSounds.REI_FEED.get(), player.getSoundSource(), 1.0f, 1.0f);
    }

    private static void pet(ItemStack plushie, Player player) {
        PlushieData.setFriendliness(plushie, PlushieData.getFriendliness(plushie) + 10);
        player.level().playSound(null, player.blockPosition(),
                ModSounds.REI_PET.get(), player.getSoundSource(), 1.0f, 1.0f);
    }

    //server-side heal request
    public static void handleHeal(ServerPlayer player, InteractionHand hand) {
        // Uses whatever is in the given hand and does nothing unless that is a plushie.
        ItemStack stack = player.getItemInHand(hand);
        if (!(stack.getItem() instanceof ReiPlushieItem)) return;

        int hunger = PlushieData.getHunger(stack);

        // Each heal costs 5 hunger, so below 5 it refuses with an action-bar message before health
        // is even checked.
        if (hunger < 5) {
            player.displayClientMessage(
                    Component.literal("\u00a7cRei is too hungry to heal you! Feed her first."), true);
            return;
        }
        if (player.getHealth() >= player.getMaxHealth()) {
            player.displayClientMessage(
                    Component.literal("\u00a7eYou're already at full health!"), true);
            return;
        }

        // The heal is applied first and the 5 hunger charged afterwards. So a plushie at hunger 5
        // heals once, drops to 0, and is destroyed by the death check below.
        player.heal(PlushieData.getHealAmount(stack));
        PlushieData.setHunger(stack, hunger - 5);

        player.level().playSound(null, player.blockPosition(),
                ModSounds.REI_HEAL.get(), player.getSoundSource(), 1.0f, 1.0f);

        checkAndHandleDeath(stack, player, hand);
    }

    //check death conditions; destroys the plushie and deals 4 damage if triggered
    public static void checkAndHandleDeath(ItemStack stack, ServerPlayer player, InteractionHand hand) {
        int hunger       = PlushieData.getHunger(stack);
        int friendliness = PlushieData.getFriendliness(stack);
        if (hunger <= 0 || friendliness <= 0) {
            player.level().playSound(null, player.blockPosition(),
                    ModSounds.REI_DIES.get(), player.getSoundSource(), 1.0f, 1.0f);
            String reason = hunger <= 0 ? "starved" : "became too lonely";

            player.displayClientMessage(
                    Component.literal("\u00a74Rei " + reason + " and disappeared... \u00a7c(-2 hearts)"), false);
            player.hurt(player.level().damageSources().generic(), 4.0f);
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
    }
}
