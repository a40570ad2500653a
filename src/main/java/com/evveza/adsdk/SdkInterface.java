package com.evveza.adsdk;

import android.app.Activity;
import android.content.Context;

/**
 * What the ad SDK offers. YYSDK implements it and forwards each call to the core, which
 * implements it too and is loaded at run time.
 */
public interface SdkInterface {

    void init(Context context, String appid, String appkey);

    boolean isReady();

    void showSplashAd(Activity act, Runnable runnable);

    void showBannerAd(Activity act, boolean showInTop);

    void showInterstitailAd(Activity act);

    void exit(Activity act);
}
