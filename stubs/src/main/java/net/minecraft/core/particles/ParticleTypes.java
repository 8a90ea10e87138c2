// Stand-in for Minecraft's ParticleTypes: particles are ids here, accepted and dropped.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
    public static final Identifier ELECTRIC_SPARK = Identifier.withDefaultNamespace("electric_spark");
}
