// Stand-in for Fabric API's ClientEntityEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientEntityEvents {
    /**
     * Fabric's unload listener gets a ClientLevel; this one takes any Level.
     */
    public static final Event<BiConsumer<Entity, Level>> ENTITY_UNLOAD = new Event<>();
}
