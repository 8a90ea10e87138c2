// Stand-in for Minecraft's BlockPlaceContext: the position in front of the clicked face.
package net.minecraft.world.item.context;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getClickedPos(), context.getClickedFace());
    }

    @Override
    public BlockPos getClickedPos() {
        return super.getClickedPos().relative(getClickedFace());
    }

    /**
     * Directions by how closely the player looks along them, with the one into the clicked face
     * moved first.
     */
    public Direction[] getNearestLookingDirections() {
        Direction[] directions = Direction.orderedByNearest(getPlayer());
        Direction into = getClickedFace().getOpposite();
        int i = Arrays.asList(directions).indexOf(into);
        System.arraycopy(directions, 0, directions, 1, i);
        directions[0] = into;
        return directions;
    }
}
