/*
 * Mod entry point whose constructor registers the configuration first and then subscribes one
 * DeathEventHandler and one TickHandler instance to the Forge event bus; MOD_ID is the identifier
 * the @Mod annotation reads.
 */
package org.evteza.gcacb;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.evteza.gcacb.event.DeathEventHandler;
import org.evteza.gcacb.event.TickHandler;

/**
 * Main mod class.
 */
@Mod(GCACB.MOD_ID)
public class GCACB {
    
    public static final String MOD_ID = "gcacb";
    public static final Logger LOGGER = LogManager.getLogger();
    
    public GCACB() {
        // Register config
        Config.register();
        
        // Register event handlers
        MinecraftForge.EVENT_BUS.register(new DeathEventHandler());
        MinecraftForge.EVENT_BUS.register(new TickHandler());
    }
}
