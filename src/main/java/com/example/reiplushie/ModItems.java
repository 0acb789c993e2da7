/*
 * Declares the mod's two items, the plushie and a chocolate milk food with nutrition 4, in one
 * deferred register under the reiplushie namespace. It then attaches that register to the mod bus,
 * so the holders are bound only when the bus posts the item registration event.
 */
package com.example.reiplushie;

import com.example.reiplushie.item.ReiPlushieItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "reiplushie");

    public static final DeferredHolder<Item, ReiPlushieItem> REI_PLUSHIE =
            ITEMS.register("rei_plushie", ReiPlushieItem::new);

    public static final DeferredHolder<Item, Item> CHOCOLATE_MILK = ITEMS.register("chocolate_milk",
            () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).build())));

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
