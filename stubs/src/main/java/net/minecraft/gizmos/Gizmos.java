// Stand-in for Minecraft's Gizmos: prints each point it draws.
package net.minecraft.gizmos;

import net.minecraft.world.phys.Vec3;

public class Gizmos {
    public static GizmoProperties point(Vec3 pos, int color, float size) {
        System.out.printf("[render] point at %s %s %s color %08x size %s%n", pos.x(), pos.y(), pos.z(), color, size);
        return new GizmoProperties();
    }

    public static class GizmoProperties {
        public GizmoProperties setAlwaysOnTop() {
            System.out.println("[render]   always on top");
            return this;
        }
    }
}
