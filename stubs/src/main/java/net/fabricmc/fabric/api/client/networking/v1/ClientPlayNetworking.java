// Stand-in for Fabric API's ClientPlayNetworking: receivers get the decoded payload with the client
// and its player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // The handler runs at once on the delivering thread, not moved to the client thread as in
        // Fabric.
        Connection.CLIENT_HANDLERS.put(type.id(), payload -> handler.receive((T) payload, new Context(Minecraft.getInstance(), Minecraft.getInstance().player)));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client, Player player) {
    }
}
