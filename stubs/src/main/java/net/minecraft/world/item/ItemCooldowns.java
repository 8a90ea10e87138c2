// Stand-in for Minecraft's ItemCooldowns: per item, the server tick at which its cooldown ends.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public void addCooldown(ItemStack stack, int ticks) {
        endTicks.put(stack.getItem(), tickCount + ticks);
    }

    public boolean isOnCooldown(ItemStack stack) {
        return endTicks.getOrDefault(stack.getItem(), 0) > tickCount;
    }

    public void tick() {
        tickCount++;
    }
}
