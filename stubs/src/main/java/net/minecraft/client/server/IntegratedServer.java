// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The game's boot: the loaded mods, a server with one player in the overworld, and the client of
 * that player, whose level mirrors the overworld.
 */
public class IntegratedServer extends MinecraftServer {
    public final ServerPlayer player;
    public final Minecraft minecraft;
    public final ClientLevel clientLevel;

    private IntegratedServer() {
        ServerLevel overworld = m_129783_();
        player = new ServerPlayer(this, overworld, "Player");
        player.m_6034_(0.5D, 64.0D, 0.5D);
        overworld.m_7967_(player);
        m_6846_().m_11314_().add(player);
        minecraft = new Minecraft();
        clientLevel = new ClientLevel(Level.f_46428_);
        overworld.clientMirror = clientLevel;
        minecraft.f_91073_ = clientLevel;
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, "Player");
        localPlayer.m_20234_(player.m_19879_());
        localPlayer.m_20084_(player.m_20148_());
        localPlayer.m_6034_(0.5D, 64.0D, 0.5D);
        clientLevel.m_7967_(localPlayer);
        minecraft.f_91074_ = localPlayer;
        ServerLifecycleHooks.handleServerStarted(this);
    }

    /** Loads the game and the mods (once) and starts a new world. */
    public static IntegratedServer start() {
        Bootstrap.m_135870_();
        ModLoader.load();
        return new IntegratedServer();
    }

    /** One game tick: the server's, then the client's. */
    public void tick() {
        tickServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        clientLevel.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }
}
