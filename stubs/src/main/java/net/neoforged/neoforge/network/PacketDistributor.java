// Stand-in for NeoForge's PacketDistributor: sends through the stand-in connection.
package net.neoforged.neoforge.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Connection.send(player, payload);
        // Sent singly; NeoForge bundles several payloads into one packet.
        for (CustomPacketPayload more : payloads) Connection.send(player, more);
    }
}
