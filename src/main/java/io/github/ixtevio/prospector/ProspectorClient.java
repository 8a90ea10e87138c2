/*
 * Client-side shared state: the block positions last highlighted, and the depth and width per
 * hammer tier received from the server, kept in insertion order.
 */
package io.github.ixtevio.prospector;

import io.github.ixtevio.prospector.impl.util.HammerTier;

import it.unimi.dsi.fastutil.ints.IntIntPair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class ProspectorClient {

    public static final List<BlockPos> LAST_HIGHLIGHTED_POSITIONS = new ArrayList<>();
    public static final Map<HammerTier, IntIntPair> DISPLAY_DW_BY_TIER = new LinkedHashMap<>();

}
