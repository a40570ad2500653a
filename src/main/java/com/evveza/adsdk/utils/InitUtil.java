package com.evveza.adsdk.utils;

import android.content.Context;
import android.util.Log;

import com.evveza.adsdk.SdkInterface;

/**
 * Loads the SDK's core at run time by its class name. init takes the app's class loader, reset
 * drops it, so that a later init starts afresh.
 */
public class InitUtil {

    static final String CORE_CLASS = "com.evveza.adsdk.core.SdkCore";

    private static ClassLoader loader;

    public static void init(Context context) {
        loader = context.getClassLoader();
    }

    // Returns null when the core cannot be loaded or is no SdkInterface.
    public static SdkInterface getSdkInterface(Context context) {
        try {
            Object core = Class.forName(CORE_CLASS, true, loader).getDeclaredConstructor().newInstance();
            if (core instanceof SdkInterface)
                return (SdkInterface) core;
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.e("InitUtil", "core not loaded: " + e);
        }
        return null;
    }

    public static void reset(Context context) {
        loader = null;
    }
}
