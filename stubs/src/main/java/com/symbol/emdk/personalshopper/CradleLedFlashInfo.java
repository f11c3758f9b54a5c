// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls.
package com.symbol.emdk.personalshopper;

/** How the cradle LEDs flash while it is unlocked (durations in milliseconds). */
public class CradleLedFlashInfo {

    public final int onDuration;
    public final int offDuration;
    public final boolean smartFlash;

    public CradleLedFlashInfo(int onDuration, int offDuration, boolean smartFlash) {
        this.onDuration = onDuration;
        this.offDuration = offDuration;
        this.smartFlash = smartFlash;
    }
}
