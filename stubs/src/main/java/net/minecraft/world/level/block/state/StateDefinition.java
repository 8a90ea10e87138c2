// Stand-in for Minecraft's StateDefinition: the properties a block declares.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class StateDefinition {
    public static class Builder<O, S> {
        public final List<EnumProperty<?>> properties = new ArrayList<>();

        public Builder<O, S> add(EnumProperty<?>... added) {
            // Duplicates are accepted here, while Minecraft throws.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
