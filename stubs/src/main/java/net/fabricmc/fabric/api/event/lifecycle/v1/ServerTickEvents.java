// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public class ServerTickEvents {
    /**
     * Fabric API types this Event<ServerTickEvents.StartTick>, not Consumer.
     */
    public static final Event<Consumer<MinecraftServer>> START_SERVER_TICK = new Event<>();
}
