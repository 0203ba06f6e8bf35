// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
