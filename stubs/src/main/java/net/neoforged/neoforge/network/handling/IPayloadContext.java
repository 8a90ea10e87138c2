// Stand-in for NeoForge's IPayloadContext: work runs on the session's thread, which is the
// client's main thread here.
package net.neoforged.neoforge.network.handling;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    IPayloadContext CLIENT = new IPayloadContext() {
    };

    default void enqueueWork(Runnable work) {
        work.run();
    }

    default Player player() {
        return Minecraft.getInstance().player;
    }
}
