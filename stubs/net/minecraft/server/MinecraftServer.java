// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * Unlike Minecraft's, this player list is a plain ArrayList.
     */
    public static class PlayerList extends ArrayList<ServerPlayer> {
        public ServerPlayer m_11255_(String name) {
            return stream().filter(player -> player.name().equalsIgnoreCase(name)).findFirst().orElse(null);
        }

        public PlayerList m_11314_() {
            return this;
        }
    }
}
