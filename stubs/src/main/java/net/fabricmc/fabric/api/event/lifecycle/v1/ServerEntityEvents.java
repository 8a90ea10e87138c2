// Stand-in for Fabric API's ServerEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ServerEntityEvents {
    /**
     * Fabric API types this Event<ServerEntityEvents.Load>, not a BiConsumer.
     */
    public static final Event<BiConsumer<Entity, ServerLevel>> ENTITY_LOAD = new Event<>();
}
