// Stand-in for Minecraft's BuiltInRegistries: bootstraps the vanilla blocks the stand-in world uses.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BuiltInRegistries {
    /**
     * Only the blocks listed below exist, and getValue gives null for any other id, whereas
     * Minecraft's block registry falls back to air.
     */
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();

    static {
        vanillaBlock("air", BlockBehaviour.Properties.of().noCollision());
        for (String name : List.of("stone", "deepslate", "dirt", "ancient_debris", "nether_gold_ore", "nether_quartz_ore")) {
            vanillaBlock(name, BlockBehaviour.Properties.of());
        }
        for (String ore : List.of("coal", "iron", "copper", "gold", "redstone", "emerald", "lapis", "diamond")) {
            vanillaBlock(ore + "_ore", BlockBehaviour.Properties.of());
            vanillaBlock("deepslate_" + ore + "_ore", BlockBehaviour.Properties.of());
        }
    }

    private static void vanillaBlock(String name, BlockBehaviour.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Registry.register(BLOCK, id, new Block(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
