/*
 * Declares two block tag keys, prospectable and unprospectable, in the mod's namespace. A TagKey
 * only names a tag; its members come from tag data loaded elsewhere.
 */
package io.github.ixtevio.prospector.impl.registry;

import io.github.ixtevio.prospector.Prospector;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ProspectorTags {

    public static final TagKey<Block> PROSPECTABLE =
        TagKey.create(Registries.BLOCK, Prospector.id("prospectable"));

    public static final TagKey<Block> UNPROSPECTABLE =
        TagKey.create(Registries.BLOCK, Prospector.id("unprospectable"));
}
