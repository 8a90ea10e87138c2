// Stand-in for Minecraft's GuiMessageTag.
package net.minecraft.client.multiplayer.chat;

public record GuiMessageTag(String name) {
    public static GuiMessageTag system() {
        return new GuiMessageTag("system");
    }
}
