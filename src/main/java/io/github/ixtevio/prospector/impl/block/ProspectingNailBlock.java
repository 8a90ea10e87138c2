/*
 * A small post block that, once struck with any hammer, runs a sphere-shaped scan around itself
 * and reports the count of each block to the striker. attack is the entry point: it checks the
 * enableNail config, plays the feedback, and on the server runs ScanUtil.countScan for the counts.
 * When highlightBlocks is on, it also runs posScan, a second pass over the same sphere, to send
 * block positions in a BlockHighlightsS2CPacket.
 */
package io.github.ixtevio.prospector.impl.block;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.item.HammerItem;
import io.github.ixtevio.prospector.impl.network.packet.BlockHighlightsS2CPacket;
import io.github.ixtevio.prospector.impl.registry.ProspectorTags;
import io.github.ixtevio.prospector.impl.util.ScanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Both scans use a radius of 15 around the nail's own position, so the nail has a fixed reach,
 * unlike a hammer, whose reach depends on its tier.
 */
public class ProspectingNailBlock extends Block {
    /*
     * <Class>   ProspectingNailBlock
     * <Mapping> prospecting_nail
     * ---------------------------
     * <Desc>    A block that, when struck with a hammer, will activate
     *           a spherical scan in a 15 block radius.
     */

    private static final VoxelShape SHAPE = Block.column(4, 0, 10);

    public ProspectingNailBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Every state of the block uses the same shape, a centred column 4 wide and 10 high taken from
     * Block.column.
     */
    @Override
    protected VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return SHAPE;
    }

    /**
     * A left-click with anything other than a hammer does nothing, so the nail acts like any
     * ordinary block.
     */
    @Override
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
        if (!ProspectorConfig.get().enableNail) return;
        if (player.getInventory().getSelectedItem().getItem() instanceof HammerItem) {
            // Both bell sounds are placed one block above the striking player rather than at the
            // nail.
            level.playSound(player, player.blockPosition().above(), SoundEvents.BELL_BLOCK, SoundSource.MASTER, 0.4F, 0.2F);
            level.playSound(player, player.blockPosition().above(), SoundEvents.BELL_RESONATE, SoundSource.MASTER, 0.4F, 0.2F);
            if (level instanceof ServerLevel serverLevel) {
                Vec3 raw = Vec3.atCenterOf(pos);
                RandomSource r = level.getRandom();
                // Eight spark particles appear at the nail's centre; x and z spread are drawn once
                // per strike in the range -0.2 to 0.2, y spread is fixed at 0.1 and speed is zero.
                serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, true,
                        true, raw.x(), raw.y(), raw.z(), 8, (r.nextDouble() * 2.0 - 1.0) * 0.2, 0.1, (r.nextDouble() * 2.0 - 1.0) * 0.2, 0.0);
                Map<Block, Integer> results = ScanUtil.countScan(serverLevel, pos, 15);
                ScanUtil.sendResults(player, results);
                // Highlights need a ServerPlayer target for the packet, so any other Player type
                // gets only the chat results.
                if (ProspectorConfig.get().highlightBlocks && player instanceof ServerPlayer serverPlayer) {
                    Prospector.LOG.info("Prospector highlight_blocks config option is enabled. Sending packet.");
                    Prospector.s2c.accept(serverPlayer, new BlockHighlightsS2CPacket(posScan(serverLevel, pos, 15)));
                }
            }
        }
    }

    @Override
    public boolean isEnabled(FeatureFlagSet set) {
        // The feature flag set is ignored; only the enableNail config decides whether the block is
        // enabled.
        return ProspectorConfig.get().enableNail;
    }

    /**
     * Walks a cube of side 2*radius+1, which is 31³ = 29791 positions for radius 15, and keeps
     * only the offsets inside the sphere; the mutable position is never moved, so every offset is
     * taken from the origin.
     */
    public static List<BlockPos> posScan(ServerLevel level, BlockPos origin, int radius) {
        List<BlockPos> positions = new ArrayList<>();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(origin.getX(), origin.getY(), origin.getZ());
        for (int xOffset = -radius; xOffset <= radius; xOffset++) {
            for (int yOffset = -radius; yOffset <= radius; yOffset++) {
                for (int zOffset = -radius; zOffset <= radius; zOffset++) {
                    double distanceSq = xOffset * xOffset + yOffset * yOffset + zOffset * zOffset;
                    // The bound includes the surface: for radius 15, offset (15,0,0) gives 225,
                    // which is kept, while (11,11,0) gives 242, which is skipped.
                    if (distanceSq <= radius * radius) {
                        BlockPos targetPos = pos.offset(xOffset, yOffset, zOffset);
                        BlockState state = level.getBlockState(targetPos);
                        // A block must carry the PROSPECTABLE tag, must lack UNPROSPECTABLE and
                        // must not be disallowed by the config; these are the filters
                        // HammerItem.posScan applies.
                        if (state.is(ProspectorTags.PROSPECTABLE) && !state.is(ProspectorTags.UNPROSPECTABLE)) {
                            if (ProspectorConfig.get().disallowed(state.getBlock())) continue;
                            // An immutable copy is stored so that the packet holds fixed
                            // positions.
                            positions.add(targetPos.immutable());
                        }
                    }
                }
            }
        }
        return positions;
    }
}
