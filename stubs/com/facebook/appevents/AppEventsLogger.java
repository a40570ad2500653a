package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's app events logger, an outside analytics service: events are logged
 * here, not sent.
 */
public class AppEventsLogger {

    static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        Log.i(TAG, "newLogger " + context.getPackageName());
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, "logEvent " + eventName);
    }
}
