/*
 * Default configuration values: a tick cooldown for the hammer, three feature toggles, a (depth,
 * width) scan pair for each hammer tier and a durability for each tier. Each pair keeps depth on
 * the left and width on the right, the order in which HammerItem reads a tier pair through leftInt
 * and rightInt.
 */
package io.github.ixtevio.prospector.impl;

import it.unimi.dsi.fastutil.ints.IntIntMutablePair;

/*
 *                   Default configuration values
 */

public class ProspectorDefaults {

    /*
     * Top level configuration
     */
    public static final Integer HAMMER_COOLDOWN = 40;
    /**
     * The nail starts off: ProspectingNailBlock and ProspectingNailItem both report themselves
     * disabled, and the nail ignores strikes, while the configured enableNail is false.
     */
    public static final Boolean ENABLE_NAIL = false;
    public static final Boolean HIGHLIGHT_BLOCKS = false;
    public static final Boolean USE_DURABILITY = true;

    /*
     * Scan depth and width configuration
     */
    public static final IntIntMutablePair WOOD_DEPTH_WIDTH = new IntIntMutablePair(4, 1);
    /**
     * A width of w gives a cross-section of (2w+1) by (2w+1) blocks, which follows the area
     * formula HammerItem logs; wood's (4, 1) covers 3*3*4 = 36 blocks.
     */
    public static final IntIntMutablePair STONE_DEPTH_WIDTH = new IntIntMutablePair(8, 1);
    public static final IntIntMutablePair GOLD_DEPTH_WIDTH = new IntIntMutablePair(16, 7);
    public static final IntIntMutablePair COPPER_DEPTH_WIDTH = new IntIntMutablePair(24, 2);
    public static final IntIntMutablePair IRON_DEPTH_WIDTH = new IntIntMutablePair(32, 2);
    public static final IntIntMutablePair DIAMOND_DEPTH_WIDTH = new IntIntMutablePair(48, 6);
    public static final IntIntMutablePair NETHERITE_DEPTH_WIDTH = new IntIntMutablePair(64, 5);

    /*
     * Durability configuration
     */
    public static final Integer WOOD_DURABILITY = 28;
    /**
     * Tier durabilities rise from wood to netherite, and a hammer loses one point per use only
     * while useDurability is on.
     */
    public static final Integer STONE_DURABILITY = 56;
    public static final Integer GOLD_DURABILITY = 65;
    public static final Integer COPPER_DURABILITY = 75;
    public static final Integer IRON_DURABILITY = 112;
    public static final Integer DIAMOND_DURABILITY = 168;
    public static final Integer NETHERITE_DURABILITY = 240;
}
