package com.evveza.adsdk.utils;

import android.content.Context;

/**
 * Keeps the application context that the SDK's toasts are shown with.
 */
public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
