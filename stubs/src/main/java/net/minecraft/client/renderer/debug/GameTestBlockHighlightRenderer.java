// Stand-in for Minecraft's GameTestBlockHighlightRenderer: markers by position; a frame drops the
// expired ones and draws the rest.
package net.minecraft.client.renderer.debug;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Util;

public class GameTestBlockHighlightRenderer {
    private final Map<BlockPos, Marker> markers = new HashMap<>();

    public void render() {
        long now = Util.getMillis();
        markers.values().removeIf(marker -> now > marker.removeAtTime());
        markers.forEach(this::renderMarker);
    }

    private void renderMarker(BlockPos pos, Marker marker) {
        System.out.println("[render] marker at " + pos + " \"" + marker.text() + "\"");
    }

    public record Marker(int color, String text, long removeAtTime) {
    }
}
