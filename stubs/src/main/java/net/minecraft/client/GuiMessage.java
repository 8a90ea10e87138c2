// Stand-in for Minecraft's GuiMessage: one chat line.
package net.minecraft.client;

import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;

/**
 * Minecraft's record also holds the tick the message was added at.
 */
public record GuiMessage(Component content, MessageSignature signature, GuiMessageSource source, GuiMessageTag tag) {
}
