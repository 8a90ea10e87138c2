/*
 * Carries a list of block positions from server to client and turns them into short-lived world
 * markers. The codec writes the list with writeCollection and reads it back with readList in the
 * same element order, so a packet round-trips unchanged. On receipt, the client replaces the
 * contents of the shared ProspectorClient.LAST_HIGHLIGHTED_POSITIONS list with this packet's
 * positions, then creates one marker per position through the game-test block highlight renderer.
 */
package io.github.ixtevio.prospector.impl.network.packet;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.ProspectorClient;
import io.github.ixtevio.prospector.impl.util.BlockHighlightRendererAccess;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Util;
import net.minecraft.world.entity.player.Player;

public record BlockHighlightsS2CPacket(List<BlockPos> positions) implements CustomPacketPayload {

    public static final Type<BlockHighlightsS2CPacket> TYPE = new Type<>(Prospector.id("positions"));
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockHighlightsS2CPacket> CODEC = StreamCodec.ofMember(
        (packet, buf) -> packet.toBytes(buf),
        BlockHighlightsS2CPacket::fromBytes
    );

    private static BlockHighlightsS2CPacket fromBytes(RegistryFriendlyByteBuf buf) {
        return new BlockHighlightsS2CPacket(buf.readList(FriendlyByteBuf::readBlockPos));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private void toBytes(RegistryFriendlyByteBuf buf) {
        buf.writeCollection(positions, FriendlyByteBuf::writeBlockPos);
    }

    public void onClientReceived(Minecraft client, Player player) {
        // Clearing first leaves the shared list holding only the newest packet's positions; an
        // empty packet empties it and creates no markers.
        ProspectorClient.LAST_HIGHLIGHTED_POSITIONS.clear();
        ProspectorClient.LAST_HIGHLIGHTED_POSITIONS.addAll(positions);
        // Each marker gets the same colour value, an empty label, and an expiry 5,000 ms past the
        // current clock reading, so it vanishes about five seconds later.
        for (int i = 0; i < ProspectorClient.LAST_HIGHLIGHTED_POSITIONS.size(); ++i) {
            ((BlockHighlightRendererAccess) client.levelRenderer.gameTestBlockHighlightRenderer).prospector$createMarker(
                ProspectorClient.LAST_HIGHLIGHTED_POSITIONS.get(i),
                0x77FFFFFF,
                "",
                Util.getMillis() + 5_000L
            );
        }
    }
}
