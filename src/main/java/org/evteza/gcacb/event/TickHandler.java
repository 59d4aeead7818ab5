/*
 * Advances the delayed curio queue once per server tick.
 */
package org.evteza.gcacb.event;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.evteza.gcacb.util.DelayedCurioHandler;

public class TickHandler {

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks post both START and END, so this filter keeps one count per tick.
        if (event.phase == TickEvent.Phase.END) {
            DelayedCurioHandler.tick();
        }
    }
}
