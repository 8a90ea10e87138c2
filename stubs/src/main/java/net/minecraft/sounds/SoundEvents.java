// Stand-in for Minecraft's SoundEvents: sounds are ids here, accepted and dropped.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final Identifier BELL_BLOCK = Identifier.withDefaultNamespace("block.bell.use");
    public static final Identifier BELL_RESONATE = Identifier.withDefaultNamespace("block.bell.resonate");
}
