// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls.
package com.symbol.emdk.personalshopper;

public class CradleException extends Exception {

    public CradleException(String message) {
        super(message);
    }
}
