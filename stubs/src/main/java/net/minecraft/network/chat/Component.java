// Stand-in for Minecraft's Component: chat text, literal or translated, with siblings.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(false, text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(true, key);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
