// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    final FoodProperties food;

    public Item(Properties properties) { food = properties.food; }

    /**
     * Always passes; Minecraft starts eating food when it can.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public static class Properties {
        private FoodProperties food;

        /**
         * Ignored, unlike Minecraft.
         */
        public Properties stacksTo(int maxStackSize) { return this; }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
