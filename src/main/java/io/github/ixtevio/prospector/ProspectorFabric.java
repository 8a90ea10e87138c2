/*
 * Server-side startup on Fabric. It loads the config, registers blocks, items and creative tabs
 * through a generic binder, points the shared send hook at Fabric networking, and registers the
 * payload codecs. Each player entity that loads on the server is sent the current hammer tier
 * names and values. After a data reload the config is read again, and a flag makes the next server
 * tick push the same packet to every online player.
 */
package io.github.ixtevio.prospector;

import static io.github.ixtevio.prospector.Constants.MOD_ID;
import static io.github.ixtevio.prospector.Prospector.id;

import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.network.packet.BlockHighlightsS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.HammerTierSyncS2CPacket;
import io.github.ixtevio.prospector.impl.network.packet.NoSpamChatS2CPacket;
import io.github.ixtevio.prospector.impl.registry.ProspectorBlocks;
import io.github.ixtevio.prospector.impl.registry.ProspectorItems;
import io.github.ixtevio.prospector.impl.registry.ProspectorTabs;
import io.github.ixtevio.prospector.impl.util.HammerTier;
import io.github.ixtevio.prospector.platform.Services;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.v1.DataResourceLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class ProspectorFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Runs before registration so the config instance is already filled when the registry
        // callbacks below run.
        Prospector.preInit();

        // Each register method is handed a callback taking an object and its id, and bind turns
        // that callback into an insertion into the given registry.
        bind(BuiltInRegistries.BLOCK, ProspectorBlocks::register);
        bind(BuiltInRegistries.ITEM, ProspectorItems::register);
        bind(BuiltInRegistries.CREATIVE_MODE_TAB, ProspectorTabs::register);

        Prospector.init();
        // Assigned before the handlers below are registered, so they find a sender when they first
        // fire.
        Prospector.s2c = ServerPlayNetworking::send;

        // The codecs are registered for the play phase so that the packets sent below can be
        // encoded.
        PayloadTypeRegistry.clientboundPlay().register(NoSpamChatS2CPacket.TYPE, NoSpamChatS2CPacket.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(BlockHighlightsS2CPacket.TYPE, BlockHighlightsS2CPacket.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(HammerTierSyncS2CPacket.TYPE, HammerTierSyncS2CPacket.CODEC);

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof ServerPlayer player) {
                Prospector.s2c.accept(player, new HammerTierSyncS2CPacket(
                        HammerTier.gatherNames(),
                        HammerTier.gatherValues()));
            }
        });

        // The reload listener only sets the flag, and the broadcast happens here at tick start.
        // Clearing the flag after the loop means each reload produces one broadcast.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            if (Prospector.shouldNotifyPlayers) {
                server.getPlayerList().getPlayers().forEach(p -> Prospector.s2c.accept(p, new HammerTierSyncS2CPacket(
                        HammerTier.gatherNames(),
                        HammerTier.gatherValues())));
                Prospector.shouldNotifyPlayers = false;
            }
        });

        DataResourceLoader.get().registerReloadListener(Prospector.id(MOD_ID), new ResourceReloadListener());
    }

    /**
     * Adapts a register method to a registry: source receives a consumer that registers each
     * object under its id.
     */
    private <T> void bind(Registry<T> registry, Consumer<BiConsumer<T, Identifier>> source) {
        source.accept((object, id) -> Registry.register(registry, id, object));
    }

    /**
     * A reload listener with an empty prepare stage: prepare returns null, and apply rereads the
     * config file and marks players for a resync.
     */
    public static class ResourceReloadListener extends SimplePreparableReloadListener<Void> {

        @Override
        public String getName() {
            return id(MOD_ID).toString();
        }

        @Override
        protected void apply(Void unit, ResourceManager manager, ProfilerFiller profiler) {
            // Rereading the file here lets edited depth and width values take effect on /reload,
            // without a restart.
            ProspectorConfig.load(Services.PLATFORM.getConfigDirectory());
            Prospector.shouldNotifyPlayers = true;
        }

        @Override
        protected Void prepare(ResourceManager manager, ProfilerFiller profiler) {
            return null;
        }
    }

}
