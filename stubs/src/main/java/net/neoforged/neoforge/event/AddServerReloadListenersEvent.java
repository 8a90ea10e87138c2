// Stand-in for NeoForge's AddServerReloadListenersEvent: listeners go to the server's list.
package net.neoforged.neoforge.event;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.neoforged.bus.api.Event;

public class AddServerReloadListenersEvent extends Event {
    private final MinecraftServer server;

    public AddServerReloadListenersEvent(MinecraftServer server) {
        this.server = server;
    }

    public void addListener(Identifier id, SimplePreparableReloadListener<?> listener) {
        // The id is ignored here, while NeoForge uses it to name and order listeners.
        server.reloadListeners.add(listener);
    }
}
