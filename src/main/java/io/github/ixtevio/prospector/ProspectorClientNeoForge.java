/*
 * On the client, registers handlers for three server-to-client payloads and clears the
 * server-synced config when the local player leaves a level. Each handler defers the payload's own
 * onClientReceived call, passing it the client instance and the context's player.
 * ProspectorNeoForge constructs this class only when running on the client side.
 */
package io.github.ixtevio.prospector;

import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.network.packet.BlockHighlightsS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.HammerTierSyncS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.NoSpamChatS2CPacket;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;

public class ProspectorClientNeoForge {

    public ProspectorClientNeoForge(IEventBus modBus) {
        modBus.addListener((RegisterClientPayloadHandlersEvent e) -> {
            // enqueueWork defers each handler to the client main thread, so the payloads can touch
            // game state safely.
            e.register(NoSpamChatS2CPacket.TYPE, (packet, ctx) -> ctx.enqueueWork(() -> packet.onClientReceived(Minecraft.getInstance(), ctx.player())));
            e.register(BlockHighlightsS2CPacket.TYPE, (packet, ctx) -> ctx.enqueueWork(() -> packet.onClientReceived(Minecraft.getInstance(), ctx.player())));
            e.register(HammerTierSyncS2CPacket.TYPE, (packet, ctx) -> ctx.enqueueWork(() -> packet.onClientReceived(Minecraft.getInstance(), ctx.player())));
        });
        // drop the server-synced config once the local player leaves the level
        NeoForge.EVENT_BUS.addListener((EntityLeaveLevelEvent event) -> {
            // The null check covers the case where no local player exists, and the identity check
            // ignores every other entity leaving.
            if (Minecraft.getInstance().player != null && event.getEntity() == Minecraft.getInstance().player)
                ProspectorConfig.unsync();
        });
    }
}
