// Stand-in for Minecraft's ComponentSerialization: writes a component tree to a buffer and back.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Component decode(RegistryFriendlyByteBuf buf) {
            MutableComponent component = new MutableComponent(buf.readBoolean(), buf.readUtf());
            String color = buf.readUtf();
            component.style = color.isEmpty() ? Style.EMPTY : Style.EMPTY.withColor(ChatFormatting.valueOf(color));
            component.siblings.addAll(buf.readList(b -> decode((RegistryFriendlyByteBuf) b)));
            return component;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Component value) {
            MutableComponent component = (MutableComponent) value;
            // Only the translatable flag, text, colour and siblings are written; Minecraft's codec
            // also carries other style fields and translation arguments.
            buf.writeBoolean(component.translatable);
            buf.writeUtf(component.text);
            buf.writeUtf(component.style.color() == null ? "" : component.style.color().name());
            buf.writeCollection(component.siblings, (b, sibling) -> encode((RegistryFriendlyByteBuf) b, sibling));
        }
    };
}
