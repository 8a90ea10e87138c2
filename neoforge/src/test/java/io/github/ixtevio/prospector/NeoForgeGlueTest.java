package io.github.ixtevio.prospector;

/**
 * The loader glue jobs under the NeoForge start.
 */
class NeoForgeGlueTest extends LoaderGlueTests {
}
