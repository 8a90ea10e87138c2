// Stand-in for Minecraft's FeatureFlagSet: the one set of flags the stand-in world runs with.
package net.minecraft.world.flag;

public class FeatureFlagSet {
    public static final FeatureFlagSet VANILLA = new FeatureFlagSet();
}
