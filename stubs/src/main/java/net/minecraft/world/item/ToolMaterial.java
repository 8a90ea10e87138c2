// Stand-in for Minecraft's ToolMaterial: the item tag that repairs the tool.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

/**
 * Holds only the repair tag, while Minecraft's record also carries durability, speed, damage bonus
 * and enchantability.
 */
public record ToolMaterial(TagKey<Item> repairItems) {
    public static final ToolMaterial WOOD = of("wooden_tool_materials");
    public static final ToolMaterial STONE = of("stone_tool_materials");
    public static final ToolMaterial COPPER = of("copper_tool_materials");
    public static final ToolMaterial IRON = of("iron_tool_materials");
    public static final ToolMaterial DIAMOND = of("diamond_tool_materials");
    public static final ToolMaterial GOLD = of("gold_tool_materials");
    public static final ToolMaterial NETHERITE = of("netherite_tool_materials");

    private static ToolMaterial of(String tag) {
        return new ToolMaterial(TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(tag)));
    }
}
