// Stand-in for Minecraft's Block: registry id, default state, name and placement.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    private final ResourceKey<Block> id;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.id = properties.id();
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        Map<EnumProperty<?>, Object> values = new LinkedHashMap<>();
        for (EnumProperty<?> property : builder.properties) values.put(property, property.values().get(0));
        this.defaultState = new BlockState(this, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public boolean isEnabled(FeatureFlagSet set) {
        // Always true in this stub, while Minecraft checks the block's required features against
        // the set.
        return true;
    }

    public String getDescriptionId() {
        // Slashes in the path stay as they are, while Minecraft turns them into dots.
        return "block." + id.location().getNamespace() + "." + id.location().getPath();
    }

    public MutableComponent getName() {
        return Component.translatable(getDescriptionId());
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /**
     * A column of the given width, centred on the block, from minY to maxY.
     */
    public static VoxelShape column(double width, double minY, double maxY) {
        return box(8 - width / 2, minY, 8 - width / 2, 8 + width / 2, maxY, 8 + width / 2);
    }
}
