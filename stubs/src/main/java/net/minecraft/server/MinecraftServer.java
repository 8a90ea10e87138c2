// Stand-in for Minecraft's integrated server: its level, players and reload listeners.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    /**
     * One level only; Minecraft's server holds a level per dimension.
     */
    public final ServerLevel level = new ServerLevel();
    public final List<SimplePreparableReloadListener<?>> reloadListeners = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return playerList;
    }
}
