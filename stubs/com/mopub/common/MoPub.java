package com.mopub.common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the MoPub ad SDK, an outside ad service: no network, initialization finishes at once.
 */
public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        Log.i("MoPub", "initializeSdk " + configuration.adUnitId + " networks=" + configuration.networksToInit
                + " mediationSettings=" + configuration.mediationSettings.length);
        listener.onInitializationFinished();
    }
}
