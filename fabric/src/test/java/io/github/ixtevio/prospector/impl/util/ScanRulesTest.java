package io.github.ixtevio.prospector.impl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.ixtevio.prospector.Game;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What a scan counts and highlights, and the bounds of the hammer's box and the nail's sphere.
 * The test tag data makes emerald ore unprospectable.
 */
class ScanRulesTest {

    @TempDir
    Path dir;

    @Test
    void countsTaggedAllowedBlocksInLoadedChunksOnly() throws Exception {
        try (Game game = new Game(dir, "cannot_prospect = [\"minecraft:gold_ore\"]", "hammer_cooldown = 0", "highlight_blocks = true")) {
            String out = game.run("setblock 0 60 0 minecraft:diamond_ore", "setblock 0 61 0 minecraft:dirt",
                    "setblock 0 62 0 minecraft:emerald_ore", "setblock 1 62 0 minecraft:gold_ore",
                    "give prospector:iron_hammer", "use 0 63 0 up", "render");
            assertTrue(out.contains("[chat] Diamond Ore x1\n"), out);
            assertEquals(List.of("0.5 60.5 0.5"), points(out));

            out = game.run("setblock 200 60 0 minecraft:diamond_ore", "use 200 63 0 up");
            assertTrue(out.contains("[chat] No ores detected.\n"), out);
            assertTrue(game.run("tp 200 64 0", "use 200 63 0 up").contains("[chat] Diamond Ore x1\n"));
        }
    }

    @Test
    void boxReachesDepthBehindTheFaceAndWidthAround() throws Exception {
        String[] faces = {"up", "down", "north", "south", "west", "east"};
        int[][] into = {{0, -1, 0}, {0, 1, 0}, {0, 0, 1}, {0, 0, -1}, {1, 0, 0}, {-1, 0, 0}};
        try (Game game = new Game(dir, "hammer_cooldown = 0")) {
            game.run("give prospector:wooden_hammer");
            for (int i = 0; i < faces.length; i++) {
                int[] o = {20 * i, 60, 0};
                int[] d = into[i];
                int[] a = d[1] != 0 ? new int[] {1, 0, 0} : new int[] {0, 1, 0};
                int[] b = d[2] != 0 ? new int[] {1, 0, 0} : new int[] {0, 0, 1};
                List<String> verbs = new ArrayList<>();
                for (int[] p : new int[][] {at(o, d, 4, a, 0, b, 0), at(o, d, 0, a, 1, b, 1), at(o, d, 4, a, -1, b, -1)}) {
                    verbs.add("setblock " + p[0] + " " + p[1] + " " + p[2] + " minecraft:diamond_ore");
                }
                for (int[] p : new int[][] {at(o, d, 5, a, 0, b, 0), at(o, d, -1, a, 0, b, 0), at(o, d, 2, a, 2, b, 0), at(o, d, 2, a, 0, b, -2)}) {
                    verbs.add("setblock " + p[0] + " " + p[1] + " " + p[2] + " minecraft:iron_ore");
                }
                verbs.add("use " + o[0] + " " + o[1] + " " + o[2] + " " + faces[i]);
                String out = game.run(verbs.toArray(String[]::new));
                assertTrue(out.contains("[chat] Diamond Ore x3\n[use]"), faces[i] + "\n" + out);
            }
        }
    }

    @Test
    void sphereKeepsRadiusFifteenAndTheSameRules() throws Exception {
        try (Game game = new Game(dir, "enable_nail = true", "highlight_blocks = true", "cannot_prospect = [\"minecraft:gold_ore\"]")) {
            String out = game.run("setblock 0 64 0 prospector:prospecting_nail",
                    "setblock 0 49 0 minecraft:diamond_ore", "setblock 8 56 8 minecraft:diamond_ore",
                    "setblock 0 48 0 minecraft:iron_ore", "setblock 9 55 9 minecraft:iron_ore",
                    "setblock 1 60 0 minecraft:emerald_ore", "setblock 2 60 0 minecraft:gold_ore",
                    "give prospector:iron_hammer", "attack 0 64 0", "render");
            assertTrue(out.contains("[chat] Diamond Ore x2\n"), out);
            assertFalse(out.contains("Iron Ore"), out);
            assertEquals(List.of("0.5 49.5 0.5", "8.5 56.5 8.5"), points(out).stream().sorted().toList());
        }
    }

    private static int[] at(int[] origin, int[] d, int depth, int[] a, int along, int[] b, int across) {
        int[] p = new int[3];
        for (int k = 0; k < 3; k++) p[k] = origin[k] + d[k] * depth + a[k] * along + b[k] * across;
        return p;
    }

    private static List<String> points(String out) {
        return out.lines().filter(l -> l.startsWith("[render] point at ")).map(l -> l.substring(18, l.indexOf(" color"))).toList();
    }
}
