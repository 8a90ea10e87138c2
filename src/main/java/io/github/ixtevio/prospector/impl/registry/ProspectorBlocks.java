/*
 * Creates and registers the three prospecting nail blocks, a floor, wall and ceiling variant,
 * through a caller-supplied registration callback. All three use identical properties: strength
 * 2.0, iron sounds, destroyed when pushed by a piston, no collision and no occlusion. construct
 * derives the id from the name, stamps the resource key onto the properties, builds the block and
 * hands block and id to the callback. The static fields stay null until register runs, and
 * ProspectorItems reads them when building the nail item, so block registration must come first.
 */
package io.github.ixtevio.prospector.impl.registry;

import io.github.ixtevio.prospector.Prospector;
import io.github.ixtevio.prospector.impl.block.CeilingProspectingNailBlock;
import io.github.ixtevio.prospector.impl.block.ProspectingNailBlock;
import io.github.ixtevio.prospector.impl.block.WallProspectingNailBlock;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public class ProspectorBlocks {

    public static Block PROSPECTING_NAIL;
    public static Block WALL_PROSPECTING_NAIL;
    public static Block CEILING_PROSPECTING_NAIL;

    public static void register(BiConsumer<Block, Identifier> registry) {
        PROSPECTING_NAIL = construct(
            "prospecting_nail",
            ProspectingNailBlock::new,
            BlockBehaviour.Properties.of()
                .strength(2.0f)
                .sound(SoundType.IRON)
                .pushReaction(PushReaction.DESTROY)
                .noCollision()
                .noOcclusion(),
            registry
        );
        WALL_PROSPECTING_NAIL = construct(
            "wall_prospecting_nail",
            WallProspectingNailBlock::new,
            BlockBehaviour.Properties.of()
                .strength(2.0f)
                .sound(SoundType.IRON)
                .pushReaction(PushReaction.DESTROY)
                .noCollision()
                .noOcclusion(),
            registry
        );
        CEILING_PROSPECTING_NAIL = construct(
            "ceiling_prospecting_nail",
            CeilingProspectingNailBlock::new,
            BlockBehaviour.Properties.of()
                .strength(2.0f)
                .sound(SoundType.IRON)
                .pushReaction(PushReaction.DESTROY)
                .noCollision()
                .noOcclusion(),
            registry
        );
    }

    /**
     * The same name yields both the resource key and the registry id, so the two always agree.
     */
    private static Block construct(String name, Function<BlockBehaviour.Properties, Block> constructor, BlockBehaviour.Properties properties, BiConsumer<Block, Identifier> registry) {
        Identifier id = Prospector.id(name);
        // The key is set before the constructor runs because the constructor receives these
        // properties.
        properties = properties.setId(ResourceKey.create(Registries.BLOCK, id));
        Block block = constructor.apply(properties);
        registry.accept(block, id);
        return block;
    }
}
