// Stand-in for Minecraft's Connection between the server and this client: each payload is encoded
// with the codec its loader registered, decoded again, and handed to the client's handler.
package net.minecraft.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public static final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload>> CODECS = new HashMap<>();
    public static final Map<Identifier, Consumer<CustomPacketPayload>> CLIENT_HANDLERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) CODECS.get(id);
        if (codec == null) throw new IllegalStateException("No codec registered for payload " + id);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Encoding, decoding and the client handler all run inside this call on the calling
        // thread; Minecraft sends through a netty channel and handles on the client thread.
        codec.encode(buf, payload);
        System.out.println("[network] " + id + ", " + buf.readableBytes() + " bytes");
        CustomPacketPayload received = codec.decode(buf);
        Consumer<CustomPacketPayload> handler = CLIENT_HANDLERS.get(id);
        if (handler == null) {
            System.out.println("[network] no client handler for " + id);
        } else {
            handler.accept(received);
        }
    }
}
