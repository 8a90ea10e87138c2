/*
 * Mod entry point on NeoForge. The constructor runs preInit and defers block, item and tab
 * registration to RegisterEvent. It runs init at common setup, registers the three payloads and
 * points Prospector.s2c at PacketDistributor. On the game bus, a player joining a level gets the
 * current hammer tiers. A server resource reload reloads the config and raises a flag, which the
 * next post-tick consumes to broadcast the tiers to everyone. Client-only listeners are added only
 * on the client distribution.
 */
package io.github.ixtevio.prospector;

import static io.github.ixtevio.prospector.Constants.MOD_ID;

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

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(MOD_ID)
public class ProspectorNeoForge {

    /**
     * This is assigned in the constructor before the bind calls, because bind reads it; reordering
     * would add listeners to a null bus.
     */
    private static IEventBus EVENT_BUS;

    public ProspectorNeoForge(IEventBus modEventBus) {

        Prospector.preInit();
        EVENT_BUS = modEventBus;

        // Call order here does not fix registration order, since each listener checks every
        // RegisterEvent and acts only on its own registry key.
        bind(Registries.BLOCK, ProspectorBlocks::register);
        bind(Registries.ITEM, ProspectorItems::register);
        bind(Registries.CREATIVE_MODE_TAB, ProspectorTabs::register);

        modEventBus.addListener((FMLCommonSetupEvent ignored) -> Prospector.init());
        modEventBus.addListener((RegisterPayloadHandlersEvent e) -> {

            // The join and tick listeners send through s2c, so they rely on this assignment having
            // run.
            Prospector.s2c = (player, packet) -> PacketDistributor.sendToPlayer(player, packet);

            PayloadRegistrar registrar = e.registrar(MOD_ID);

            registrar.playToClient(NoSpamChatS2CPacket.TYPE, NoSpamChatS2CPacket.CODEC);
            registrar.playToClient(BlockHighlightsS2CPacket.TYPE, BlockHighlightsS2CPacket.CODEC);
            registrar.playToClient(HammerTierSyncS2CPacket.TYPE, HammerTierSyncS2CPacket.CODEC);
        });
        NeoForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            // Only ServerPlayer instances get a sync, so other entities and client-side joins are
            // skipped. Tier names and values are gathered fresh for each send.
            if (event.getEntity() instanceof ServerPlayer player) Prospector.s2c.accept(player, new HammerTierSyncS2CPacket(HammerTier.gatherNames(), HammerTier.gatherValues()));
        });
        // after a config reload, push the new hammer tiers to every online player once
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            // The flag is raised by ResourceReloadListener.apply and cleared here after one
            // broadcast, so each reload notifies once.
            if (Prospector.shouldNotifyPlayers) {
                if (Services.PLATFORM.isDevelopmentEnvironment()) Prospector.LOG.info("[INDEV] notifying players of updated config...");
                event.getServer().getPlayerList().getPlayers().forEach(player -> Prospector.s2c.accept(player, new HammerTierSyncS2CPacket(HammerTier.gatherNames(), HammerTier.gatherValues())));
                Prospector.shouldNotifyPlayers = false;
            }
        });
        NeoForge.EVENT_BUS.addListener((AddServerReloadListenersEvent event) -> {
            event.addListener(Prospector.id(MOD_ID), new ResourceReloadListener());
        });

        // Constructing the client class only on the client keeps its Minecraft client references
        // out of dedicated servers.
        if (FMLLoader.getCurrent().getDist() == Dist.CLIENT) {
            new ProspectorClientNeoForge(modEventBus);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> void bind(ResourceKey<Registry<T>> registry, Consumer<BiConsumer<T, Identifier>> source) {
        EVENT_BUS.addListener((RegisterEvent e) -> {
            if (registry.equals(e.getRegistryKey())) {
                source.accept((t, id) -> e.register(registry, id, () -> t));
            }
        });
    }

    /**
     * Hooks config loading into server resource reloads. prepare does no work and returns null,
     * and apply reloads the config and flags players for a resync.
     */
    public static class ResourceReloadListener extends SimplePreparableReloadListener<Void> {
        public String getName() {
            return Prospector.id(MOD_ID).toString();
        }

        @Override
        protected void apply(Void object, ResourceManager manager, ProfilerFiller profiler) {
            ProspectorConfig.load(Services.PLATFORM.getConfigDirectory());
            Prospector.shouldNotifyPlayers = true;
        }

        @Override
        protected Void prepare(ResourceManager manager, ProfilerFiller profiler) {
            return null;
        }
    }
}
