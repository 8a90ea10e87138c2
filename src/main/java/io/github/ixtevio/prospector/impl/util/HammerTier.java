/*
 * Holds the seven hammer tiers, each pairing a tool material with a scan depth and width taken
 * from the config. byName maps a lowercase tier name to its constant. gatherNames and gatherValues
 * return lists in the same wood-to-netherite order, so index i of one matches index i of the
 * other. The constants keep the values read when the class loaded, while gatherValues rereads the
 * config on every call.
 */
package io.github.ixtevio.prospector.impl.util;

import io.github.ixtevio.prospector.impl.ProspectorConfig;

import it.unimi.dsi.fastutil.ints.IntIntPair;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.world.item.ToolMaterial;

/**
 * depth and width are the left and right ints of the tier's config pair.
 */
public record HammerTier(String name, ToolMaterial material, int depth, int width) {

    /**
     * These constants read the config once, when the class loads. The items, the client's display
     * table and a tooltip with no synced table use them; the scan reads gatherValues each time, so
     * it follows a /reload.
     */
    public static HammerTier WOOD = new HammerTier("wood", ToolMaterial.WOOD, ProspectorConfig.get().woodDepthWidth.leftInt(), ProspectorConfig.get().woodDepthWidth.rightInt());
    public static HammerTier STONE = new HammerTier("stone", ToolMaterial.STONE, ProspectorConfig.get().stoneDepthWidth.leftInt(), ProspectorConfig.get().stoneDepthWidth.rightInt());
    public static HammerTier GOLD = new HammerTier("gold", ToolMaterial.GOLD, ProspectorConfig.get().goldDepthWidth.leftInt(), ProspectorConfig.get().goldDepthWidth.rightInt());
    public static HammerTier COPPER = new HammerTier("copper", ToolMaterial.COPPER, ProspectorConfig.get().copperDepthWidth.leftInt(), ProspectorConfig.get().copperDepthWidth.rightInt());
    public static HammerTier IRON = new HammerTier("iron", ToolMaterial.IRON, ProspectorConfig.get().ironDepthWidth.leftInt(), ProspectorConfig.get().ironDepthWidth.rightInt());
    public static HammerTier DIAMOND = new HammerTier("diamond", ToolMaterial.DIAMOND, ProspectorConfig.get().diamondDepthWidth.leftInt(), ProspectorConfig.get().diamondDepthWidth.rightInt());
    public static HammerTier NETHERITE = new HammerTier("netherite", ToolMaterial.NETHERITE, ProspectorConfig.get().netheriteDepthWidth.leftInt(), ProspectorConfig.get().netheriteDepthWidth.rightInt());

    /**
     * Only the seven exact lowercase names match; any other string, such as "Wood", yields null,
     * and a null name throws NullPointerException from the string switch.
     */
    public static HammerTier byName(final String name){
        return switch (name) {
            case "wood" -> WOOD;
            case "stone" -> STONE;
            case "gold" -> GOLD;
            case "copper" -> COPPER;
            case "iron" -> IRON;
            case "diamond" -> DIAMOND;
            case "netherite" -> NETHERITE;
            default -> null;
        };
    }

    /**
     * Builds a new list on each call, in the same order as gatherValues, so the two lists can be
     * read side by side by index.
     */
    public static List<String> gatherNames(){
        LinkedList<String> list = new LinkedList<>();
        list.add("wood");
        list.add("stone");
        list.add("gold");
        list.add("copper");
        list.add("iron");
        list.add("diamond");
        list.add("netherite");
        return list;
    }

    /**
     * Reads the config again for every entry, so the result follows the current config rather than
     * the load-time constants; each element is the config's own pair object.
     */
    public static List<IntIntPair> gatherValues(){
        LinkedList<IntIntPair> list = new LinkedList<>();
        list.add(ProspectorConfig.get().woodDepthWidth);
        list.add(ProspectorConfig.get().stoneDepthWidth);
        list.add(ProspectorConfig.get().goldDepthWidth);
        list.add(ProspectorConfig.get().copperDepthWidth);
        list.add(ProspectorConfig.get().ironDepthWidth);
        list.add(ProspectorConfig.get().diamondDepthWidth);
        list.add(ProspectorConfig.get().netheriteDepthWidth);
        return list;
    }

}
