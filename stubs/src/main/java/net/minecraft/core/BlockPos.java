// Stand-in for Minecraft's BlockPos: a block position, with the mutable cursor that box walks reuse.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction direction) {
        Vec3i step = direction.getUnitVec3i();
        return offset(step.getX(), step.getY(), step.getZ());
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos immutable() {
        return this;
    }

    /**
     * Every position of the box between two corners, lower corner first, through one reused
     * mutable position.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos min, BlockPos max) {
        // Unlike Minecraft, which takes the smaller and larger value on each axis from the two
        // corners, here min must be the lower corner on every axis.
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos(min.x - 1, min.y, min.z);

            @Override
            public boolean hasNext() {
                return cursor.x < max.x || cursor.y < max.y || cursor.z < max.z;
            }

            @Override
            public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                if (cursor.x < max.x) {
                    cursor.x++;
                } else if (cursor.y < max.y) {
                    cursor.x = min.x;
                    cursor.y++;
                } else {
                    cursor.x = min.x;
                    cursor.y = min.y;
                    cursor.z++;
                }
                return cursor;
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(x, y, z);
        }
    }
}
