// Stand-in for NeoForge's EntityLeaveLevelEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;

/**
 * Unlike NeoForge's, carries no level.
 */
public class EntityLeaveLevelEvent extends EntityEvent {
    public EntityLeaveLevelEvent(Entity entity) {
        super(entity);
    }
}
