/*
 * Counts prospectable blocks near a point on the server and reports the tally to a player in chat.
 * There are two scans: a sphere of a given radius around the origin, and a box projected from the
 * origin along a facing, whose corners buildBounds computes. Both skip blocks that lack the
 * PROSPECTABLE tag, carry UNPROSPECTABLE, or are disallowed by the config. Both return a
 * LinkedHashMap of counts per block type, which sendResults sorts and sends as one chat packet.
 */
package io.github.ixtevio.prospector.impl.util;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.network.packet.NoSpamChatS2CPacket;
import io.github.ixtevio.prospector.impl.registry.ProspectorTags;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ScanUtil {

    /**
     * Walks the cube of side 2*radius+1 and keeps only offsets inside the sphere. For example,
     * radius 1 keeps the centre and its six face neighbours, 7 blocks, because edge and corner
     * offsets give squared distances of 2 or 3, which exceed 1. A negative radius runs no loop and
     * returns an empty map.
     */
    public static Map<Block, Integer> countScan(ServerLevel level, BlockPos origin, int radius) {
        Map<Block, Integer> counts = new LinkedHashMap<>();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(origin.getX(), origin.getY(), origin.getZ());
        for (int xOffset = -radius; xOffset <= radius; xOffset++) {
            for (int yOffset = -radius; yOffset <= radius; yOffset++) {
                for (int zOffset = -radius; zOffset <= radius; zOffset++) {
                    double distanceSq = xOffset * xOffset + yOffset * yOffset + zOffset * zOffset;
                    // Comparing squared distances avoids a square root, and the test is inclusive,
                    // so offsets exactly at the radius are counted.
                    if (distanceSq > radius * radius) {
                        continue;
                    }
                    BlockPos targetPos = pos.offset(xOffset, yOffset, zOffset);
                    BlockState state = level.getBlockState(targetPos);
                    if (!state.is(ProspectorTags.PROSPECTABLE) || state.is(ProspectorTags.UNPROSPECTABLE) || ProspectorConfig.get().disallowed(state.getBlock())) {
                        continue;
                    }
                    // merge starts each block at 1 and adds 1 per later hit. The map keeps the
                    // order in which blocks were first seen.
                    counts.merge(state.getBlock(), 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    /**
     * Scans every position in the inclusive box from buildBounds. Positions in unloaded chunks are
     * skipped rather than loaded.
     */
    public static Map<Block, Integer> countScan(ServerLevel level, BlockPos origin, Direction facing, int depth, int width) {
        BlockPos[] bounds = buildBounds(origin, facing, depth, width);
        Map<Block, Integer> counts = new LinkedHashMap<>();
        BlockPos.betweenClosed(bounds[0], bounds[1]).forEach(pos -> {
            if (!level.isLoaded(pos)) {
                return;
            }
            BlockState state = level.getBlockState(pos);
            if (!state.is(ProspectorTags.PROSPECTABLE) || state.is(ProspectorTags.UNPROSPECTABLE) || ProspectorConfig.get().disallowed(state.getBlock())) {
                return;
            }
            counts.merge(state.getBlock(), 1, Integer::sum);
        });
        return counts;
    }

    /**
     * The box starts at origin, runs depth blocks along facing, and spreads width blocks both ways
     * on the two perpendicular axes. Example: origin (0,64,0), facing NORTH, depth 5, width 1. The
     * perpendiculars are UP and EAST, so corner A is (-1,63,0) and corner B is (1,65,-5). The
     * bounds become (-1,63,-5) to (1,65,0), a 3×3×6 box.
     */
    public static BlockPos[] buildBounds(BlockPos origin, Direction facing, int depth, int width) {
        Vec3i step = facing.getUnitVec3i();
        Vec3i p1 = perp1(facing);
        Vec3i p2 = perp2(facing);
        BlockPos cornerA = origin
                .offset(-p1.getX() * width, -p1.getY() * width, -p1.getZ() * width)
                .offset(-p2.getX() * width, -p2.getY() * width, -p2.getZ() * width);
        BlockPos cornerB = origin
                .offset(step.getX() * depth, step.getY() * depth, step.getZ() * depth)
                .offset(p1.getX() * width, p1.getY() * width, p1.getZ() * width)
                .offset(p2.getX() * width, p2.getY() * width, p2.getZ() * width);
        // Each axis is sorted into min and max because a negative facing puts cornerB below
        // cornerA on that axis, which betweenClosed needs ordered.
        return new BlockPos[]{
                new BlockPos(Math.min(cornerA.getX(), cornerB.getX()), Math.min(cornerA.getY(), cornerB.getY()), Math.min(cornerA.getZ(), cornerB.getZ())),
                new BlockPos(Math.max(cornerA.getX(), cornerB.getX()), Math.max(cornerA.getY(), cornerB.getY()), Math.max(cornerA.getZ(), cornerB.getZ()))
        };
    }

    /**
     * Picks one axis perpendicular to the facing: vertical for horizontal facings, east-west for
     * up or down.
     */
    private static Vec3i perp1(Direction d) {
        return switch (d.getAxis()) {
            case X, Z -> Direction.UP.getUnitVec3i();
            case Y -> Direction.EAST.getUnitVec3i();
        };
    }

    /**
     * Picks a second perpendicular axis, distinct from perp1 and from the facing's axis, so
     * together they span the box's cross-section.
     */
    private static Vec3i perp2(Direction d) {
        return switch (d.getAxis()) {
            case X, Y -> Direction.NORTH.getUnitVec3i();
            case Z -> Direction.EAST.getUnitVec3i();
        };
    }

    /**
     * Only a ServerPlayer receives anything; for any other player the call does nothing.
     */
    public static void sendResults(Player player, Map<Block, Integer> results){
        if(player instanceof ServerPlayer serverPlayer){
            if (results.isEmpty()) {
                Prospector.s2c.accept(serverPlayer, new NoSpamChatS2CPacket(Component.literal("No ores detected.").withStyle(ChatFormatting.RED)));
                return;
            }
            // Sorts by count, highest first. The stream sort is stable, so blocks with equal
            // counts keep the map's first-seen order.
            final List<Map.Entry<Block, Integer>> sorted = results.entrySet().stream().sorted(Map.Entry.<Block, Integer>comparingByValue().reversed()).toList();
            MutableComponent combined = Component.empty();
            for (int i = 0; i < sorted.size(); i++) {
                // A newline goes only between entries, so the message has no trailing blank line.
                if (i > 0) {
                    combined.append("\n");
                }
                MutableComponent name = sorted.get(i).getKey().getName().copy().withStyle(ChatFormatting.WHITE);
                // A block counted 12 times shows as its white name followed by a yellow " x12".
                MutableComponent count = Component.literal(" x" + sorted.get(i).getValue()).withStyle(ChatFormatting.YELLOW);
                combined.append(name).append(count);
            }
            Prospector.s2c.accept(serverPlayer, new NoSpamChatS2CPacket(combined));
        }
    }

}
