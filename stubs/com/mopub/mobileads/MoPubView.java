package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's banner view (outside ad SDK), with no network: a load is loaded at once
 * and shows a plain grey banner; destroy hides it.
 */
public class MoPubView extends FrameLayout {

    static final String TAG = "MoPubView";

    private String adUnitId;
    private BannerAdListener listener;

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + adUnitId);
        setBackgroundColor(Color.GRAY);
        listener.onBannerLoaded(this);
    }

    public void destroy() {
        Log.i(TAG, "destroy " + adUnitId);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
