// Stand-in for Minecraft's Inventory: the selected hotbar slot alone.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private ItemStack selected = ItemStack.EMPTY;

    public ItemStack getSelectedItem() {
        return selected.isEmpty() ? ItemStack.EMPTY : selected;
    }

    public void setSelectedItem(ItemStack stack) {
        this.selected = stack;
    }
}
