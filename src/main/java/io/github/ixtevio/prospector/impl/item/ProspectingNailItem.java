/*
 * A block item that places the nail as one of three block variants, floor, wall or ceiling,
 * according to where the player is aiming. getPlacementState tries the player's looking directions
 * in order and returns the first variant that can survive at the clicked position and is not
 * blocked by an entity. registerBlocks maps all three variants to this one item, and isEnabled
 * ties the item to the enableNail config.
 */
package io.github.ixtevio.prospector.impl.item;

import io.github.ixtevio.prospector.impl.ProspectorConfig;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jspecify.annotations.Nullable;

public class ProspectingNailItem extends BlockItem {
    /**
     * The floor variant is the item's main block and is passed to BlockItem; the wall and ceiling
     * variants are kept in fields.
     */
    public ProspectingNailItem(Block floorBlock, Block wallBlock, Block ceilingBlock, Item.Properties properties) {
        super(floorBlock, properties);
        this.wallBlock = wallBlock;
        this.ceilingBlock = ceilingBlock;
    }

    private final Block wallBlock;
    private final Block ceilingBlock;

    @Override
    protected @Nullable BlockState getPlacementState(BlockPlaceContext context) {
        LevelReader levelReader = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // The wall state is computed once and reused for all four horizontal directions.
        BlockState wallState = this.wallBlock.getStateForPlacement(context);

        // Directions come nearest first, so a player looking up at a ceiling gets the ceiling
        // variant if it can survive there.
        for (Direction direction : context.getNearestLookingDirections()) {
            BlockState possibleState;
            if (direction.getAxis().isHorizontal()) {
                possibleState = wallState;
            } else if (direction == Direction.UP) {
                possibleState = this.ceilingBlock.getStateForPlacement(context);
            } else {
                possibleState = this.getBlock().getStateForPlacement(context);
            }

            // A variant is accepted only if it exists, can survive at the position and is not
            // blocked; otherwise the next direction is tried.
            if (possibleState != null && possibleState.canSurvive(levelReader, pos) && levelReader.isUnobstructed(possibleState, pos, CollisionContext.empty())) {
                return possibleState;
            }
        }

        // Null means no variant fits, so nothing is placed.
        return null;
    }

    @Override
    public void registerBlocks(Map<Block, Item> map, Item item) {
        // Mapping the wall and ceiling variants too lets each of the three resolve back to this
        // item.
        super.registerBlocks(map, item);
        map.put(wallBlock, item);
        map.put(ceilingBlock, item);
    }

    @Override
    public boolean isEnabled(FeatureFlagSet set) {
        return ProspectorConfig.get().enableNail;
    }
}
