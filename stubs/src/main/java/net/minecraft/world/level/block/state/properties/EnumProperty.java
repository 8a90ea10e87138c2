// Stand-in for Minecraft's EnumProperty: a named block state property over enum values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public record EnumProperty<T>(String name, List<T> values) {
}
