// Stand-in for Minecraft's CreativeModeTab: a title and the enabled items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;

public class CreativeModeTab {
    private final Component title;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, DisplayItemsGenerator generator) {
        this.title = title;
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public List<ItemStack> getDisplayItems(FeatureFlagSet features) {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(features), item -> {
            // Rebuilt on each call, and a repeated item is listed twice, where Minecraft throws on
            // the duplicate.
            if (item.isEnabled(features)) items.add(new ItemStack(item));
        });
        return items;
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures) {
    }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.empty();
        private DisplayItemsGenerator generator = (parameters, output) -> {
        };

        public Builder icon(Supplier<ItemStack> icon) {
            // The icon is dropped; the tab has none in this stub.
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, generator);
        }
    }
}
