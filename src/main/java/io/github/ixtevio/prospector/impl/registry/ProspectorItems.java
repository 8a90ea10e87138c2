/*
 * Creates and registers the seven hammer items and the prospecting nail item, collecting each one
 * into an insertion-ordered set that feeds the creative tab. Every hammer pairs a HammerTier with
 * a durability read from ProspectorConfig and a repair ingredient set taken from the matching
 * vanilla tool material. construct sets the item's resource key, builds the item, passes it to the
 * registry callback and appends it to ITEMS_FOR_TAB. The nail item takes the three nail blocks, so
 * ProspectorBlocks.register must have run before this.
 */
package io.github.ixtevio.prospector.impl.registry;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.item.HammerItem;
import io.github.ixtevio.prospector.impl.item.ProspectingNailItem;
import io.github.ixtevio.prospector.impl.util.HammerTier;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class ProspectorItems {

    /**
     * Insertion order is kept, so the tab shows wood, stone, gold, copper, iron, diamond,
     * netherite, then the nail; an item added twice would appear once.
     */
    public static final Set<Item> ITEMS_FOR_TAB = new LinkedHashSet<>();
    public static Item WOODEN_HAMMER;
    public static Item STONE_HAMMER;
    public static Item GOLDEN_HAMMER;
    public static Item COPPER_HAMMER;
    public static Item IRON_HAMMER;
    public static Item DIAMOND_HAMMER;
    public static Item NETHERITE_HAMMER;

    public static void register(BiConsumer<Item, Identifier> registry) {
        // Durability is copied from the config as a plain int here, so later config changes do not
        // alter items already registered.
        WOODEN_HAMMER = construct(
            "wooden_hammer",
            p -> new HammerItem(HammerTier.WOOD, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().woodDurability)
                .repairable(ToolMaterial.WOOD.repairItems()),
            registry
        );
        STONE_HAMMER = construct(
            "stone_hammer",
            p -> new HammerItem(HammerTier.STONE, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().stoneDurability)
                .repairable(ToolMaterial.STONE.repairItems()),
            registry
        );
        GOLDEN_HAMMER = construct(
            "golden_hammer",
            p -> new HammerItem(HammerTier.GOLD, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().goldDurability)
                .repairable(ToolMaterial.GOLD.repairItems()),
            registry
        );
        COPPER_HAMMER = construct(
            "copper_hammer",
            p -> new HammerItem(HammerTier.COPPER, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().copperDurability)
                .repairable(ToolMaterial.COPPER.repairItems()),
            registry
        );
        IRON_HAMMER = construct(
            "iron_hammer",
            p -> new HammerItem(HammerTier.IRON, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().ironDurability)
                .repairable(ToolMaterial.IRON.repairItems()),
            registry
        );
        DIAMOND_HAMMER = construct(
            "diamond_hammer",
            p -> new HammerItem(HammerTier.DIAMOND, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().diamondDurability)
                .repairable(ToolMaterial.DIAMOND.repairItems()),
            registry
        );
        NETHERITE_HAMMER = construct(
            "netherite_hammer",
            p -> new HammerItem(HammerTier.NETHERITE, p),
            new Item.Properties()
                .durability(ProspectorConfig.get().netheriteDurability)
                .repairable(ToolMaterial.NETHERITE.repairItems()),
            registry
        );

        // The nail item gets no field and is reachable only through ITEMS_FOR_TAB or the registry.
        // Its three block fields are read now, so they would be null if the blocks were not
        // registered yet.
        construct(
            "prospecting_nail",
            p -> new ProspectingNailItem(ProspectorBlocks.PROSPECTING_NAIL, ProspectorBlocks.WALL_PROSPECTING_NAIL, ProspectorBlocks.CEILING_PROSPECTING_NAIL, p),
            new Item.Properties(),
            registry
        );

    }

    private static Item construct(String name, Function<Item.Properties, Item> constructor, Item.Properties properties, BiConsumer<Item, Identifier> registry) {
        Identifier id = Prospector.id(name);
        properties = properties.setId(ResourceKey.create(Registries.ITEM, id));
        Item item = constructor.apply(properties);
        registry.accept(item, id);
        // Every item built through construct joins the tab set, in call order.
        ITEMS_FOR_TAB.add(item);
        return item;
    }
}
