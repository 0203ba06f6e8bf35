/*
 * Holds the client's lasers in one static list. addLaser appends, getActiveLasers returns that
 * same list object, and the Forge client tick removes every laser whose tick() returns true.
 */
package quaroren.lategamegolems.managers;

import java.util.ArrayList;
import java.util.List;

import quaroren.lategamegolems.effects.Laser;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The lasers the client shows now. Each client tick counts them down and drops those that ran out.
 */
@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LaserManager {
    private static final List<Laser> ACTIVE_LASERS = new ArrayList<>();

    public static List<Laser> getActiveLasers() {
        return ACTIVE_LASERS;
    }

    public static void addLaser(Laser laser) {
        ACTIVE_LASERS.add(laser);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each laser is ticked once per client tick rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            // The boolean from Laser.tick decides removal: true drops that laser during this same
            // pass.
            ACTIVE_LASERS.removeIf(Laser::tick);
        }
    }
}
