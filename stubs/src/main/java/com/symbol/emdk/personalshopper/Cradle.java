// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls. There is no hardware; the cradle only keeps its state.
package com.symbol.emdk.personalshopper;

/** The device cradle: it must be enabled before it can be unlocked. */
public class Cradle {

    private boolean enabled;
    private int lastUnlockSeconds;

    public void enable() throws CradleException {
        enabled = true;
    }

    public void disable() throws CradleException {
        enabled = false;
    }

    /** Unlocks the cradle for the given seconds, flashing its LEDs as ledFlashInfo says. */
    public void unlock(int seconds, CradleLedFlashInfo ledFlashInfo) throws CradleException {
        if (!enabled) {
            throw new CradleException("Cradle not enabled");
        }
        // ledFlashInfo is not read, so no LEDs are driven, unlike the real cradle, which flashes
        // them as the argument describes.
        lastUnlockSeconds = seconds;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The seconds of the last successful unlock, 0 when it was never unlocked. */
    public int getLastUnlockSeconds() {
        return lastUnlockSeconds;
    }
}
