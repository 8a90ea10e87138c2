/*
 * Declares a hook that places a timed, coloured, labelled marker at a world position.
 */
package io.github.ixtevio.prospector.impl.util;

import net.minecraft.core.BlockPos;

public interface BlockHighlightRendererAccess {

    void prospector$createMarker(BlockPos absolutePos, int color, String text, long removeAtTime);

}
