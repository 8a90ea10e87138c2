/*
 * A tiered hammer item that scans a box of blocks behind the clicked face and reports the matching
 * block counts to the player. useOn plays the bell sounds on either side but does the scan only on
 * the server: it looks up the tier's current depth and width, has ScanUtil count and report the
 * blocks, and may send highlight positions from posScan. It then applies durability and cooldown
 * according to the config. appendHoverText shows the client's synced depth and width when they are
 * available and falls back to the tier's own values otherwise.
 */
package io.github.ixtevio.prospector.impl.item;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.ProspectorClient;
import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.impl.network.packet.BlockHighlightsS2CPacket;
import io.github.ixtevio.prospector.impl.registry.ProspectorTags;
import io.github.ixtevio.prospector.impl.util.HammerTier;
import io.github.ixtevio.prospector.impl.util.ScanUtil;

import it.unimi.dsi.fastutil.ints.IntIntPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HammerItem extends Item {
    /*
     * <Class>   HammerItem
     * <Mapping> <tier>_hammer
     * ---------------------------
     * <Desc>    The centralized item of the Prospector mod. The hammer
     *           effectively "right-clicks" with an invisible scanning
     *           algorithm that checks blocks in a specified area behind
     *           the clicked block. The depth and width of this scan area
     *           depend on the hammer tier. Blocks that pass the scan's
     *           requirements are counted and the results sent to the player.
     */

    private final HammerTier hammerTier;

    /**
     * The tier is fixed at construction, and appendHoverText and useOn use it to look up scan
     * sizes.
     */
    public HammerItem(HammerTier hammerTier, Item.Properties properties) {
        super(properties);
        this.hammerTier = hammerTier;
    }

    public HammerTier getHammerTier() {
        return hammerTier;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipFlag) {
        IntIntPair syncedRemoteTier = ProspectorClient.DISPLAY_DW_BY_TIER.get(this.getHammerTier());
        HammerTier currentInstanceTier = this.getHammerTier();

        // The synced pair takes precedence only when the config is synced and the client map has
        // an entry for this tier; otherwise the tooltip shows the tier's own depth and width.
        if (ProspectorConfig.synced() && syncedRemoteTier != null) {
            builder.accept(Component.literal("Scan Depth: " + syncedRemoteTier.leftInt()));
            builder.accept(Component.literal("Scan Width: " + syncedRemoteTier.rightInt()));

        } else if (currentInstanceTier != null) {
            builder.accept(Component.literal("Scan Depth: " + currentInstanceTier.depth()));
            builder.accept(Component.literal("Scan Width: " + currentInstanceTier.width()));
        }
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getPlayer() != null) {
            Player player = context.getPlayer();
            context.getLevel().playSound(player, player.blockPosition().above(), SoundEvents.BELL_BLOCK, SoundSource.MASTER, 0.4F, 0.2F);
            context.getLevel().playSound(player, player.blockPosition().above(), SoundEvents.BELL_RESONATE, SoundSource.MASTER, 0.4F, 0.2F);
        }
        if (context.getLevel() instanceof ServerLevel level) {
            if (context.getPlayer() instanceof ServerPlayer player) {
                // The scan runs along the opposite of the clicked face, so it heads into the block
                // and away from the player; clicking the top face scans downward.
                Direction facing = context.getClickedFace().getOpposite();
                BlockPos origin = context.getClickedPos();
                // The tier's current pair from the config, so the scan follows a /reload as the
                // synced tooltip does.
                IntIntPair current = HammerTier.gatherValues().get(HammerTier.gatherNames().indexOf(getHammerTier().name()));
                int width = current.rightInt();
                int depth = current.leftInt();

                Map<Block, Integer> results = ScanUtil.countScan(level, origin, facing, depth, width);
                // The total counts matching blocks only; the logged area is the full box, for
                // example width 2 and depth 24 give 5*5*24 = 600.
                int total = results.values().stream().mapToInt(Integer::intValue).sum();
                Prospector.LOG.info("{} scanned {} valid blocks from area of size {} blocks", player.getDisplayName().getString(), total, (((2*width) + 1) * ((2*width) + 1)*depth));
                // Highlighting repeats the box walk in posScan, this time for positions instead of
                // counts.
                if (ProspectorConfig.get().highlightBlocks) {
                    Prospector.LOG.info("Prospector highlight_blocks config option is enabled. Sending packet.");
                    Prospector.s2c.accept(player, new BlockHighlightsS2CPacket(posScan(level, origin, facing, depth, width)));
                }

                ScanUtil.sendResults(player, results);
                // hurtAndBreak takes one point per successful server-side scan and may break the
                // hammer.
                if (ProspectorConfig.get().useDurability) {
                    context.getItemInHand().hurtAndBreak(1, player, context.getHand());
                }

                // A cooldown of zero or less disables it, since addCooldown is then never called.
                if (ProspectorConfig.get().hammerCooldown > 0)
                    player.getCooldowns().addCooldown(context.getItemInHand(), ProspectorConfig.get().hammerCooldown);
                return super.useOn(context);
            }
            return super.useOn(context);
        }
        // The client returns SUCCESS right away; the scan result comes from the server.
        return InteractionResult.SUCCESS;
    }

    /**
     * buildBounds gives two opposite corners; betweenClosed includes both of them and reuses one
     * mutable position, which is why each match is copied with immutable.
     */
    public static List<BlockPos> posScan(ServerLevel level, BlockPos origin, Direction facing, int depth, int width) {
        BlockPos[] bounds = ScanUtil.buildBounds(origin, facing, depth, width);
        List<BlockPos> positions = new ArrayList<>();

        BlockPos.betweenClosed(bounds[0], bounds[1]).forEach((pos) -> {
            // Unloaded positions are skipped rather than read.
            if (level.isLoaded(pos)) {
                BlockState state = level.getBlockState(pos);
                if (state.is(ProspectorTags.PROSPECTABLE) && !state.is(ProspectorTags.UNPROSPECTABLE)) {
                    // Inside the lambda, return only skips this position and does not stop the
                    // walk.
                    if (ProspectorConfig.get().disallowed(state.getBlock())) return;
                    positions.add(pos.immutable());
                }
            }
        });
        return positions;
    }
}
