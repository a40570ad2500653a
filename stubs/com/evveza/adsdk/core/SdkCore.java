package com.evveza.adsdk.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evveza.adsdk.SdkInterface;

/**
 * Stand-in for the ad SDK's core, the ad service's own code that InitUtil loads at run time. It
 * shows no ads and uses no network: each call is logged, a splash goes on at once.
 */
public class SdkCore implements SdkInterface {

    static final String TAG = "SdkCore";

    private String appid;
    private String appkey;

    @Override
    public void init(Context context, String appid, String appkey) {
        Log.i(TAG, "init appid=" + appid + " appkey=" + appkey);
        this.appid = appid;
        this.appkey = appkey;
    }

    @Override
    public boolean isReady() {
        return appid != null && appkey != null;
    }

    @Override
    public void showSplashAd(Activity act, Runnable runnable) {
        Log.i(TAG, "showSplashAd " + act.getClass().getName());
        runnable.run();
    }

    @Override
    public void showBannerAd(Activity act, boolean showInTop) {
        Log.i(TAG, "showBannerAd " + act.getClass().getName() + " showInTop=" + showInTop);
    }

    @Override
    public void showInterstitailAd(Activity act) {
        Log.i(TAG, "showInterstitailAd " + act.getClass().getName());
    }

    @Override
    public void exit(Activity act) {
        Log.i(TAG, "exit " + act.getClass().getName());
        act.finish();
    }
}
