// Stand-in for Minecraft's ProfilerFiller; the stand-in does no profiling.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
