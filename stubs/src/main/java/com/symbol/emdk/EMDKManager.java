// Stand-in for the device SDK (com.symbol.emdk, not served to this build): a plain stand-in
// with only the members the app calls. There is no device service: opening always succeeds
// and hands out one PersonalShopper.
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.personalshopper.PersonalShopper;

public class EMDKManager {

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    public enum FEATURE_TYPE { PERSONALSHOPPER }

    private PersonalShopper personalShopper = new PersonalShopper();

    private EMDKManager() {
    }

    /**
     * Opens the manager asynchronously: listener.onOpened is posted to the main looper, and the
     * request itself reports SUCCESS.
     */
    public static EMDKResults getEMDKManager(Context context, final EMDKListener listener) {
        // context is not used and no service is bound. The real SDK connects to the device's EMDK
        // service through it.
        final EMDKManager manager = new EMDKManager();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOpened(manager);
            }
        });
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    /** The feature object (a PersonalShopper for PERSONALSHOPPER), or null once released. */
    public Object getInstance(FEATURE_TYPE featureType) {
        if (featureType == FEATURE_TYPE.PERSONALSHOPPER) {
            return personalShopper;
        }
        return null;
    }

    /** Drops the feature objects; getInstance returns null afterwards. */
    public void release() {
        personalShopper = null;
    }
}
