package io.github.ixtevio.prospector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that run the same under both loaders, through the Fabric start.
 */
class JobsTest {

    @TempDir
    Path dir;

    @Test
    void firstStartWritesEveryKeyWithDefaultAndComment() throws Exception {
        try (Game game = new Game(dir)) {
            game.run();
            String config = game.config();
            for (String line : new String[] {"enable_nail = false", "highlight_blocks = false", "hammer_cooldown = 40",
                    "wood_depth = 4", "wood_width = 1", "stone_depth = 8", "stone_width = 1", "gold_depth = 16", "gold_width = 7",
                    "copper_depth = 24", "copper_width = 2", "iron_depth = 32", "iron_width = 2", "diamond_depth = 48",
                    "diamond_width = 6", "netherite_depth = 64", "netherite_width = 5", "use_durability = true", "cannot_prospect = []",
                    "wood_durability = 28", "stone_durability = 56", "gold_durability = 65", "copper_durability = 75",
                    "iron_durability = 112", "diamond_durability = 168", "netherite_durability = 240"}) {
                assertTrue(Pattern.compile("^# .+\n" + Pattern.quote(line) + "$", Pattern.MULTILINE).matcher(config).find(), line + " in\n" + config);
            }
        }
    }

    @Test
    void editedValuesAreReadBackAndUnknownBansSkipped() throws Exception {
        try (Game game = new Game(dir, "iron_depth = 2", "use_durability = false", "hammer_cooldown = 0",
                "cannot_prospect = [\"minecraft:diamond_ore\", \"nosuch\", \"Nosuch\"]")) {
            String out = game.run("setblock 0 62 0 minecraft:diamond_ore", "setblock 0 61 0 minecraft:iron_ore",
                    "setblock 0 60 0 minecraft:iron_ore", "give prospector:iron_hammer", "use 0 63 0 up", "use 0 63 0 up", "hover");
            assertTrue(out.contains("Prospector failed to ban nosuch"), out);
            assertTrue(out.contains("Prospector failed to ban Nosuch"), out);
            assertTrue(out.contains("[chat] Iron Ore x1\n[use] PASS\n> use 0 63 0 up\n"), out);
            assertFalse(out.contains("Diamond"), out);
            assertTrue(out.contains("[hand] Iron Hammer x1, damage 0 of 112\n[tooltip] Scan Depth: 2\n[tooltip] Scan Width: 2\n"), out);
        }
    }

    @Test
    void hammerScanReportsSortedCountsWearsAndCoolsDown() throws Exception {
        try (Game game = new Game(dir)) {
            String out = game.run("setblock 0 60 0 minecraft:diamond_ore", "setblock 0 61 0 minecraft:diamond_ore",
                    "setblock 1 62 0 minecraft:iron_ore", "give prospector:iron_hammer", "use 0 63 0 up", "hover", "use 0 63 0 up");
            assertTrue(out.contains("Player scanned 3 valid blocks from area of size 800 blocks"), out);
            assertTrue(out.contains("[chat] Diamond Ore x2\nIron Ore x1\n"), out);
            assertTrue(out.contains("[hand] Iron Hammer x1, damage 1 of 112\n[tooltip] Scan Depth: 32\n[tooltip] Scan Width: 2\n"), out);
            assertTrue(out.endsWith("[hand] Iron Hammer is cooling down\n"), out);
            assertFalse(out.contains("prospector:positions"), out);
            assertTrue(game.run("tick 39", "use 50 63 50 up").endsWith("cooling down\n"));
            assertTrue(game.run("tick", "use 50 63 50 up").contains("[chat] No ores detected.\n"));
        }
    }

    @Test
    void eachResultReplacesThePreviousResultLineOnly() throws Exception {
        try (Game game = new Game(dir, "hammer_cooldown = 0")) {
            String out = game.run("give prospector:iron_hammer", "use 0 63 0 up", "setblock 0 60 0 minecraft:diamond_ore",
                    "use 0 63 0 up", "chat");
            assertTrue(out.endsWith("> chat\n[chat] Player joined the game\n[chat] Diamond Ore x1\n"), out);
        }
    }

    @Test
    void nailIsPlacedOnFloorWallOrCeilingFromTheLook() throws Exception {
        try (Game game = new Game(dir, "enable_nail = true")) {
            String out = game.run("give prospector:prospecting_nail", "use 0 63 0 up",
                    "setblock 3 64 3 minecraft:stone", "look 180 0", "use 3 64 3 south",
                    "setblock 7 64 3 minecraft:stone", "look 90 0", "use 7 64 3 east",
                    "setblock 5 66 5 minecraft:stone", "look 0 -60", "use 5 66 5 down");
            assertTrue(out.contains("0 64 0 is now prospector:prospecting_nail\n"), out);
            assertTrue(out.contains("3 64 4 is now prospector:wall_prospecting_nail[facing=south]\n"), out);
            assertTrue(out.contains("8 64 3 is now prospector:wall_prospecting_nail[facing=east]\n"), out);
            assertTrue(out.contains("5 65 5 is now prospector:ceiling_prospecting_nail\n"), out);
        }
    }

    @Test
    void struckNailScansTheSphereOnlyWhileEnabled() throws Exception {
        try (Game game = new Game(dir, "enable_nail = true")) {
            String out = game.run("setblock 0 60 0 minecraft:diamond_ore", "setblock 0 64 0 prospector:prospecting_nail",
                    "setblock 0 66 0 prospector:ceiling_prospecting_nail", "give prospector:iron_hammer", "attack 0 64 0", "attack 0 66 0");
            assertTrue(out.matches("(?s).*> attack 0 64 0\n[^>]*\\[chat] Diamond Ore x1\n> attack 0 66 0\n[^>]*\\[chat] Diamond Ore x1\n"), out);

            game.set("enable_nail", "false");
            out = game.run("reload", "attack 0 64 0", "give prospector:prospecting_nail", "use 0 63 0 up");
            assertFalse(out.contains("[chat]"), out);
            assertTrue(out.endsWith("[hand] Prospecting Nail is disabled\n"), out);
        }
    }
}
