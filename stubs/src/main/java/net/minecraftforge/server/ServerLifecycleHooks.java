// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    @Nullable
    private static MinecraftServer currentServer;

    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void handleServerStarted(@Nullable MinecraftServer server) {
        currentServer = server;
    }
}
