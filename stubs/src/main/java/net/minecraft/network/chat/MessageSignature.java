// Stand-in for Minecraft's MessageSignature.
package net.minecraft.network.chat;

public record MessageSignature(byte[] bytes) {
}
