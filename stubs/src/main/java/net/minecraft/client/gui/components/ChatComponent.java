// Stand-in for Minecraft's ChatComponent: the chat lines, each printed when added.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;

public class ChatComponent {
    private final List<GuiMessage> allMessages = new ArrayList<>();

    public void addMessage(Component message) {
        addMessage(message, null, GuiMessageSource.SYSTEM_SERVER, GuiMessageTag.system());
    }

    public void addMessage(Component message, MessageSignature signature, GuiMessageSource source, GuiMessageTag tag) {
        allMessages.add(new GuiMessage(message, signature, source, tag));
        System.out.println("[chat] " + message.getString());
    }

    /**
     * Lays out the lines again; the stand-in has no layout.
     */
    public void rescaleChat() {
    }

    public List<GuiMessage> getMessages() {
        return List.copyOf(allMessages);
    }
}
