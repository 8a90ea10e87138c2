// Stand-in for Minecraft's Entity: a position and a look.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRot(float yRot, float xRot) {
        // Stored as given; Minecraft's setRot keeps each angle modulo 360.
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
