package io.github.ixtevio.prospector;

/**
 * The loader glue jobs under the Fabric start.
 */
class FabricGlueTest extends LoaderGlueTests {
}
