/*
 * Sends the hammer tier table from server to client and hands it to the config singleton on
 * arrival. Tier names and depth/width pairs travel as two separate length-prefixed lists.
 * fromBytes must read them in the same order toBytes writes them, names first, or the stream is
 * misparsed. Matching each name to its pair by index is left to the receiver.
 */
package io.github.ixtevio.prospector.impl.network.packet;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.impl.ProspectorConfig;

import it.unimi.dsi.fastutil.ints.IntIntPair;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public record HammerTierSyncS2CPacket(List<String> tierNames, List<IntIntPair> tierDepthsAndWidths) implements CustomPacketPayload {

    public static final Type<HammerTierSyncS2CPacket> TYPE = new Type<>(Prospector.id("tier_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, HammerTierSyncS2CPacket> CODEC = StreamCodec.ofMember(
        (packet, buf) -> packet.toBytes(buf),
        HammerTierSyncS2CPacket::fromBytes
    );

    private static HammerTierSyncS2CPacket fromBytes(RegistryFriendlyByteBuf buf) {
        var tierNames = buf.readList(FriendlyByteBuf::readUtf);
        // Each pair is read as two ints, first then second, mirroring the writer lambda in
        // toBytes.
        var tierDepthsAndWidths = buf.readList(
            buf1 -> IntIntPair.of(
                buf1.readInt(),
                buf1.readInt()
            )
        );
        return new HammerTierSyncS2CPacket(tierNames, tierDepthsAndWidths);
    }

    private void toBytes(RegistryFriendlyByteBuf buf) {
        buf.writeCollection(tierNames, FriendlyByteBuf::writeUtf);
        buf.writeCollection(
            tierDepthsAndWidths,
            (buf1, pair) -> {
                buf1.writeInt(pair.firstInt());
                buf1.writeInt(pair.secondInt());
            }
        );
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void onClientReceived(Minecraft client, Player player) {
        // Replaces the client's tier settings with the server's table.
        ProspectorConfig.get().sync(this);
    }
}
