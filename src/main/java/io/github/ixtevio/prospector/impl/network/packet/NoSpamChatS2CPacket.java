/*
 * Shows a server-sent chat message on the client so that only the newest message of this packet
 * type stays visible. One signature, created once when the class loads, tags every line this
 * packet adds. On receipt the client removes all earlier chat lines carrying that signature and
 * rebuilds the chat display. It then adds the new message in gold with the same signature, so
 * repeated packets replace one line instead of stacking. The message text travels through the
 * vanilla component stream codec.
 */
package io.github.ixtevio.prospector.impl.network.packet;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.mixin.ChatComponentAccessor;
import io.github.ixtevio.prospector.platform.Services;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.network.chat.Style;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public record NoSpamChatS2CPacket(Component message) implements CustomPacketPayload {

    public static final Type<NoSpamChatS2CPacket> TYPE = new Type<>(Prospector.id("no_spam_chat"));
    public static final StreamCodec<RegistryFriendlyByteBuf, NoSpamChatS2CPacket> CODEC = StreamCodec.ofMember(
        (packet, buf) -> packet.toBytes(buf),
        NoSpamChatS2CPacket::fromBytes
    );

    /**
     * Marker used to find this packet's own chat lines; it lives only in memory and is regenerated
     * on each class load, so lines from an earlier run never match it.
     */
    private static final MessageSignature P_SIGNATURE;

    static {
        byte[] bytes = new byte[256];
        Random random = new Random();

        for (int i = 0; i < bytes.length; i++) {
            // nextInt(127) gives values 0 to 126, so every byte is non-negative.
            bytes[i] = (byte) random.nextInt(127);
        }

        P_SIGNATURE = new MessageSignature(bytes);

        // Only in a development environment are the bytes also printed as text for inspection.
        if (Services.PLATFORM.isDevelopmentEnvironment()) {
            Prospector.LOG.info("Prospector Chat Message Signature:");
            System.out.println(new String(bytes));
        }
    }

    private static NoSpamChatS2CPacket fromBytes(RegistryFriendlyByteBuf buf) {
        return new NoSpamChatS2CPacket(ComponentSerialization.STREAM_CODEC.decode(buf));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private void toBytes(RegistryFriendlyByteBuf buf) {
        ComponentSerialization.STREAM_CODEC.encode(buf, message);
    }

    public void onClientReceived(Minecraft client, Player player) {
        ChatComponent gui = client.gui.getChat();
        ChatComponentAccessor chatComponentAccessor = (ChatComponentAccessor) gui;

        // Lines without a signature are skipped by the null check; all others are compared by
        // equals against the shared marker.
        chatComponentAccessor.getAllMessages().removeIf(msg -> msg.signature() != null && msg.signature().equals(P_SIGNATURE));
        // Rebuilds the displayed lines from the trimmed history so removed messages also disappear
        // from view.
        gui.rescaleChat();

        // Styling a copy leaves the received component untouched; the same marker is attached so
        // the next packet can find and remove this line.
        gui.addMessage(message.copy().setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)), P_SIGNATURE, GuiMessageSource.SYSTEM_SERVER, GuiMessageTag.system());
    }
}
