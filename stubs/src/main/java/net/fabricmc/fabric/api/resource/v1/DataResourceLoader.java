// Stand-in for Fabric API's DataResourceLoader: the server's data reload listeners.
package net.fabricmc.fabric.api.resource.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;

public class DataResourceLoader {
    private static final DataResourceLoader INSTANCE = new DataResourceLoader();
    public final Map<Identifier, SimplePreparableReloadListener<?>> listeners = new LinkedHashMap<>();

    public static DataResourceLoader get() {
        return INSTANCE;
    }

    public void registerReloadListener(Identifier id, SimplePreparableReloadListener<?> listener) {
        listeners.put(id, listener);
    }
}
