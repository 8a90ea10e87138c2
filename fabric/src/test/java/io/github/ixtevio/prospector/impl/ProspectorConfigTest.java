package io.github.ixtevio.prospector.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.ixtevio.prospector.Game;
import io.github.ixtevio.prospector.ProspectorClient;
import io.github.ixtevio.prospector.impl.network.packet.HammerTierSyncS2CPacket;
import io.github.ixtevio.prospector.impl.util.HammerTier;

import it.unimi.dsi.fastutil.ints.IntIntPair;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The config file's error path and the client's synced tier table.
 */
class ProspectorConfigTest {

    @TempDir
    Path dir;

    @Test
    void fileThatCannotBeParsedFallsBackToDefaults() throws Exception {
        try (Game game = new Game(dir, "wood_depth = 9")) {
            assertTrue(game.run("give prospector:wooden_hammer", "hover").contains("Scan Depth: 9\n"));
            Files.writeString(dir.resolve("config/prospector-server.toml"), "enable_nail = [\n");
            String out = game.run("reload", "tick", "hover");
            assertTrue(out.contains("Failed to load Prospector config, using defaults"), out);
            assertTrue(out.contains("Scan Depth: 4\n"), out);
        }
    }

    @Test
    void tierTableStaysEmptyWhenNamesAndValuesDiffer() {
        ProspectorConfig.get().sync(new HammerTierSyncS2CPacket(List.of("wood", "nosuch"), List.of(IntIntPair.of(9, 3), IntIntPair.of(1, 1))));
        assertEquals(Map.of(HammerTier.WOOD, IntIntPair.of(9, 3)), ProspectorClient.DISPLAY_DW_BY_TIER);

        ProspectorConfig.get().sync(new HammerTierSyncS2CPacket(List.of("wood"), List.of()));
        assertTrue(ProspectorClient.DISPLAY_DW_BY_TIER.isEmpty());
        assertTrue(ProspectorConfig.synced());
    }

    @Test
    void clientSyncedToRemoteServerKeepsSyncedValuesOnReload() throws Exception {
        new Minecraft(dir.toFile()).localServer = false;
        Path configDir = dir.resolve("config");
        Files.createDirectories(configDir);
        Files.writeString(configDir.resolve("prospector-server.toml"), "wood_depth = 9\n");

        ProspectorConfig.get().sync(new HammerTierSyncS2CPacket(HammerTier.gatherNames(), HammerTier.gatherValues()));
        ProspectorConfig.load(configDir);
        assertEquals(4, ProspectorConfig.get().woodDepthWidth.leftInt());

        ProspectorConfig.unsync();
        ProspectorConfig.load(configDir);
        assertEquals(9, ProspectorConfig.get().woodDepthWidth.leftInt());
    }
}
