/*
 * Wraps a core SdkInterface that is obtained at init time behind one process-wide singleton, and
 * forwards each ad call to it. Before a successful init every call does nothing and isReady
 * reports false.
 */
package com.evveza.adsdk;

import android.app.Activity;
import android.content.Context;

import com.evveza.adsdk.utils.InitUtil;
import com.evveza.adsdk.utils.ToastUtil;

public class YYSDK implements SdkInterface {

    private static final YYSDK sdk = new YYSDK();
    private Context context;
    private SdkInterface core;

    public static YYSDK getInstance(){
        return  sdk;
    }

    private YYSDK(){}


    @Override
    public void init(Context context, String appid, String appkey) {
        this.context = context;

        ToastUtil.init(context);

        InitUtil.init(context);
        // The core comes from InitUtil once InitUtil.init has run on the same context. A null
        // result means it could not be loaded, so InitUtil is reset and init throws a
        // RuntimeException instead of calling into a missing core.
        core = InitUtil.getSdkInterface(context);

        if(core == null){
            InitUtil.reset(context);
            throw new RuntimeException("动态库加载失败");
        }
        core.init(context,appid,appkey);

    }

    @Override
    public boolean isReady() {
        if(core != null)
            return core.isReady();
        return false;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showSplashAd(Activity act, Runnable runnable) {
        if(core != null)
            core.showSplashAd(act,runnable);
    }

    @Override
    public void showBannerAd(Activity act, boolean showInTop) {
        if(core != null)
            core.showBannerAd(act, showInTop);
    }

    @Override
    public void showInterstitailAd(Activity act) {
        if(core != null)
            core.showInterstitailAd(act);
    }

    @Override
    public void exit(Activity act) {
        if(core != null)
            core.exit(act);
    }
}
