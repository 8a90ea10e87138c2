package io.github.ixtevio.prospector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs whose path goes through loader glue: registration, the creative tab, payloads and their
 * handlers, the tier sync on join, after a reload (which the scan follows too) and on leave. Each
 * loader's test runs them.
 */
abstract class LoaderGlueTests {

    private static final String HAMMERS = "[tab] Prospector\n[tab]   Wooden Hammer\n[tab]   Stone Hammer\n[tab]   Golden Hammer\n"
            + "[tab]   Copper Hammer\n[tab]   Iron Hammer\n[tab]   Diamond Hammer\n[tab]   Netherite Hammer\n";

    @TempDir
    Path dir;

    @Test
    void registersContentAndListsTheNailOnlyWhenEnabled() throws Exception {
        try (Game game = new Game(dir)) {
            String out = game.run("tab", "setblock 0 64 0 prospector:prospecting_nail",
                    "setblock 1 64 0 prospector:wall_prospecting_nail", "setblock 2 64 0 prospector:ceiling_prospecting_nail");
            assertTrue(out.contains(HAMMERS + ">"), out);
            assertTrue(out.contains("0 64 0 is now prospector:prospecting_nail\n"), out);
            assertTrue(out.contains("1 64 0 is now prospector:wall_prospecting_nail[facing=north]\n"), out);
            assertTrue(out.contains("2 64 0 is now prospector:ceiling_prospecting_nail\n"), out);

            game.set("enable_nail", "true");
            out = game.run("reload", "tab");
            assertTrue(out.contains(HAMMERS + "[tab]   Prospecting Nail\n"), out);
        }
    }

    @Test
    void scanResultsAndHighlightsReachTheClient() throws Exception {
        try (Game game = new Game(dir, "highlight_blocks = true")) {
            String out = game.run("setblock 0 60 0 minecraft:diamond_ore", "setblock 0 61 0 minecraft:diamond_ore",
                    "setblock 1 62 0 minecraft:iron_ore", "give prospector:iron_hammer", "use 0 63 0 up", "render");
            assertTrue(out.contains("[chat] Diamond Ore x2\nIron Ore x1\n"), out);
            assertTrue(out.contains("[render] point at 0.5 60.5 0.5 color 77ffffff size 6.0\n[render]   always on top\n"), out);
            assertTrue(out.contains("[render] point at 0.5 61.5 0.5"), out);
            assertTrue(out.contains("[render] point at 1.5 62.5 0.5"), out);
            assertFalse(out.contains("[render] marker"), out);
        }
    }

    @Test
    void tiersFollowTheServerOnJoinAfterReloadAndUntilLeave() throws Exception {
        try (Game game = new Game(dir)) {
            assertTrue(game.run("setblock 0 57 0 minecraft:diamond_ore", "give prospector:wooden_hammer").contains("[network] prospector:tier_sync"));
            game.set("wood_depth", "9");
            String out = game.run("reload", "hover");
            assertTrue(out.contains("Scan Depth: 4\n"), out);
            out = game.run("tick", "hover");
            assertTrue(out.contains("[network] prospector:tier_sync"), out);
            assertTrue(out.contains("Scan Depth: 9\n"), out);
            assertTrue(game.run("use 0 63 0 up").contains("[chat] Diamond Ore x1\n"));
            assertTrue(game.run("leave", "hover").contains("Scan Depth: 4\n"));
            assertTrue(game.run("join", "hover").contains("Scan Depth: 9\n"));
        }
    }
}
