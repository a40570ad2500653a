package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for MoPub's interstitial ad (outside ad SDK), with no network and no ad: a load is
 * ready at once; a show is shown, then dismissed.
 */
public class MoPubInterstitial {

    static final String TAG = "MoPubInterstitial";

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    /**
     * The activity is ignored in this stub, unlike MoPub's class, which keeps it to show the ad
     * in.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void load() {
        Log.i(TAG, "load " + adUnitId);
        ready = true;
        listener.onInterstitialLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Log.i(TAG, "show " + adUnitId);
        ready = false;
        listener.onInterstitialShown(this);
        listener.onInterstitialDismissed(this);
    }
}
