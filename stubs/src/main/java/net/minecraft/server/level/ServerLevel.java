// Stand-in for Minecraft's ServerLevel: the level the server scans.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * Particles are accepted and dropped.
     */
    public void sendParticles(Object type, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
    }
}
