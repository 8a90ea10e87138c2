/*
 * Builds the mod's creative tab through the platform service's tab builder and registers it under
 * the "prospector" id. Its icon is an iron hammer and its contents are the items in
 * ProspectorItems.ITEMS_FOR_TAB, in insertion order.
 */
package io.github.ixtevio.prospector.impl.registry;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.platform.Services;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ProspectorTabs {

    public static CreativeModeTab PROSPECTOR;

    public static void register(BiConsumer<CreativeModeTab, Identifier> registry) {
        // Icon and contents are lambdas run later, so the hammer and item set are read when the
        // tab is shown, not when it is built.
        PROSPECTOR = Services.registry().tabBuilder()
            .icon(() -> new ItemStack(ProspectorItems.IRON_HAMMER))
            .title(Component.translatable("itemGroup.prospector"))
            .displayItems((parameters, output) -> ProspectorItems.ITEMS_FOR_TAB.forEach(output::accept))
            .build();
        registry.accept(PROSPECTOR, Prospector.id("prospector"));
    }
}
