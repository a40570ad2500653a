package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for Umeng's game analytics, an outside analytics service: events are logged here,
 * not sent.
 */
public class UMGameAgent {

    static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
        Log.i(TAG, "setScenarioType " + type);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }
}
