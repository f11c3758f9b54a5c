// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls.
package com.symbol.emdk;

/** The outcome of an SDK request. */
public class EMDKResults {

    public enum STATUS_CODE { SUCCESS, FAILURE }

    public STATUS_CODE statusCode;

    public EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
