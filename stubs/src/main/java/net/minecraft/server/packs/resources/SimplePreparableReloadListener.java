// Stand-in for Minecraft's SimplePreparableReloadListener: prepare, then apply, on each data load.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> {
    protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);

    public String getName() {
        return getClass().getSimpleName();
    }

    public void reload(ResourceManager manager, ProfilerFiller profiler) {
        // Both steps run here on the calling thread; Minecraft prepares off-thread.
        apply(prepare(manager, profiler), manager, profiler);
    }
}
