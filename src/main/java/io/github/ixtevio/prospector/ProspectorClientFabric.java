/*
 * Client startup on Fabric. It registers receivers for the three server-to-client payloads, and
 * each receiver hands off to that payload's own onClientReceived with the client and player. When
 * the local player entity unloads, it clears the config's synced flag so that a later config load
 * on this client is no longer skipped.
 */
package io.github.ixtevio.prospector;

import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.network.packet.BlockHighlightsS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.HammerTierSyncS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.NoSpamChatS2CPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

public class ProspectorClientFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(NoSpamChatS2CPacket.TYPE, (payload, context) -> payload.onClientReceived(
                context.client(), context.player()));
        ClientPlayNetworking.registerGlobalReceiver(BlockHighlightsS2CPacket.TYPE, (payload, context) -> payload.onClientReceived(
                context.client(), context.player()));
        ClientPlayNetworking.registerGlobalReceiver(HammerTierSyncS2CPacket.TYPE, (payload, context) -> payload.onClientReceived(
                context.client(), context.player()));

        ClientEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            // Unloads of other entities, and unloads while no local player exists, fail this check
            // and leave the flag as it is.
            if (Minecraft.getInstance().player != null && entity == Minecraft.getInstance().player) {
                ProspectorConfig.unsync();
            }
        });
    }

}
