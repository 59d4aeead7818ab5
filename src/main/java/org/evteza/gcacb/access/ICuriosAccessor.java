package org.evteza.gcacb.access;

/**
 * Accessor interface for Curios internals used by GCACB mixins.
 */
public interface ICuriosAccessor {
    
    /**
     * Forces the curios slots to be rebuilt.
     */
    void gcacb$forceSlotRebuild();
}
