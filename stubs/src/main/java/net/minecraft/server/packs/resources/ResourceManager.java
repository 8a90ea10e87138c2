// Stand-in for Minecraft's ResourceManager; the stand-in reads data from the class path instead.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
