// Stand-in for Minecraft's Direction: the six faces, and their order by a look vector.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.world.entity.Entity;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i unit;

    Direction(int x, int y, int z) {
        this.unit = new Vec3i(x, y, z);
    }

    public Vec3i getUnitVec3i() {
        return unit;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    public Axis getAxis() {
        return unit.getX() != 0 ? Axis.X : unit.getY() != 0 ? Axis.Y : Axis.Z;
    }

    /**
     * All six directions, the one the entity looks most along first.
     */
    public static Direction[] orderedByNearest(Entity entity) {
        double yaw = Math.toRadians(entity.getYRot());
        double pitch = Math.toRadians(entity.getXRot());
        double lx = -Math.sin(yaw) * Math.cos(pitch);
        double ly = -Math.sin(pitch);
        double lz = Math.cos(yaw) * Math.cos(pitch);
        Direction[] directions = values();
        // Ties keep declaration order: looking level south gives SOUTH, DOWN, UP, WEST, EAST,
        // NORTH; Minecraft's own order can rank tied faces differently.
        Arrays.sort(directions, Comparator.comparingDouble(d -> -(d.unit.getX() * lx + d.unit.getY() * ly + d.unit.getZ() * lz)));
        return directions;
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() {
            return this != Y;
        }
    }
}
