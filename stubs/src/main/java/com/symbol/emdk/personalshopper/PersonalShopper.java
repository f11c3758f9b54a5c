// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls.
package com.symbol.emdk.personalshopper;

/** The shopping-device feature; the app uses only its cradle. */
public class PersonalShopper {

    public final Cradle cradle = new Cradle();
}
