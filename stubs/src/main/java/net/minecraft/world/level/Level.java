// Stand-in for Minecraft's Level: a flat world, stone below y=64 and air above, changed by setBlock;
// chunks within 8 of a player's chunk are loaded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level implements LevelReader {
    private static final BlockState STONE = BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace("stone")).defaultBlockState();
    private static final BlockState AIR = BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace("air")).defaultBlockState();
    public final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> changed = new HashMap<>();
    private final RandomSource random = RandomSource.create();

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = changed.get(pos);
        if (state != null) return state;
        return pos.getY() < 64 ? STONE : AIR;
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        // Always returns true, while Minecraft returns false when the position is outside the
        // world height or the change doesn't take.
        changed.put(pos.immutable(), state);
        System.out.println("[world] " + pos + " is now " + state);
        return true;
    }

    public boolean isLoaded(BlockPos pos) {
        return players.stream().anyMatch(p -> Math.abs((p.blockPosition().getX() >> 4) - (pos.getX() >> 4)) <= 8
                && Math.abs((p.blockPosition().getZ() >> 4) - (pos.getZ() >> 4)) <= 8);
    }

    @Override
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        // Only players standing at pos or one below it count, while Minecraft tests the state's
        // collision shape against every blocking entity.
        return !state.hasCollision() || players.stream().noneMatch(p -> p.blockPosition().equals(pos) || p.blockPosition().above().equals(pos));
    }

    public FeatureFlagSet enabledFeatures() {
        return FeatureFlagSet.VANILLA;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * Sounds are accepted and dropped.
     */
    public void playSound(Player except, BlockPos pos, Identifier sound, SoundSource source, float volume, float pitch) {
    }
}
