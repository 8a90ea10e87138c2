// Stand-in for Minecraft's Player: a named entity with an inventory and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;

public class Player extends Entity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(String name) {
        this.name = name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public Component getDisplayName() {
        // A bare literal name, without Minecraft's team formatting and hover event.
        return Component.literal(name);
    }
}
