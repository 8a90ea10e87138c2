// Stand-in for Minecraft's client: the game folder, the local player, the chat and the renderer,
// playing on its own (local) server.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public Player player;
    /**
     * The session plays on its own integrated server; a client of a remote server sets this false.
     */
    public boolean localServer = true;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public boolean isLocalServer() {
        return localServer;
    }
}
