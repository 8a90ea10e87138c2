/*
 * Extends the client's game-test block highlight renderer so that other code can add its own timed
 * markers through BlockHighlightRendererAccess. Markers at positions listed in
 * ProspectorClient.LAST_HIGHLIGHTED_POSITIONS are drawn as always-on-top points instead of the
 * renderer's usual marker.
 */
package io.github.ixtevio.prospector.mixin;

import io.github.ixtevio.prospector.ProspectorClient;
import io.github.ixtevio.prospector.impl.util.BlockHighlightRendererAccess;

import java.util.Map;

import net.minecraft.client.renderer.debug.GameTestBlockHighlightRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.util.Util;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameTestBlockHighlightRenderer.class)
public class GameTestBlockHighlightRendererMixin implements BlockHighlightRendererAccess {

    /**
     * The renderer's own marker map, keyed by position, so a new marker at an occupied position
     * replaces the old one.
     */
    @Shadow @Final private Map<BlockPos, GameTestBlockHighlightRenderer.Marker> markers;

    @Override
    public void prospector$createMarker(BlockPos absolutePos, int color, String text, long removeAtTime) {
        // Markers stay until the caller's removeAtTime, and at most 10 seconds: a later one is
        // lowered to now + 10000 ms.
        long latestRemoveTime = Util.getMillis() + 10000L;
        this.markers.put(absolutePos, new GameTestBlockHighlightRenderer.Marker(color, text, Math.min(removeAtTime, latestRemoveTime)));
    }

    /**
     * Runs before renderMarker's body. For a listed position it draws a size-6 point in the
     * marker's colour and cancels, which skips the normal drawing; other positions render as
     * usual.
     */
    @Inject(at = @At("HEAD"), method = "renderMarker", cancellable = true)
    private void prospector$renderMarker(BlockPos pos, GameTestBlockHighlightRenderer.Marker marker, CallbackInfo ci) {
        if(ProspectorClient.LAST_HIGHLIGHTED_POSITIONS.contains(pos)) {
            Gizmos.point(Vec3.atCenterOf(pos), marker.color(), 6.0F).setAlwaysOnTop();
            ci.cancel();
        }
    }


}
