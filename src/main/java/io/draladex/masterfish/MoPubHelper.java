/*
 * Drives the game's MoPub banner, interstitial and rewarded-video ads through static state,
 * reports ad events to AnalyzeHelper and tells the game's JavaScript when a reward is earned. init
 * must run first: it builds the listeners, the analytics helper, the interstitial and the banner
 * view, then starts the MoPub SDK. The Show and Load methods post their work to AppActivity.app's
 * UI thread. The listeners reload rewarded videos and interstitials after use.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MoPubHelper {
    static final String logTag = "MoPubHelper";

    static final String bannerID  = "YOUR_BANNER_AD_UNIT_ID";
    static final String interstitialID  = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    static final String rewardedID  = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Listener fields are filled by initListeners and shared by every ad of their kind.
     */
    static MoPubRewardedVideoListener rewardedVideoAdListener;

    static MoPubView.BannerAdListener bannerAdListener;

    static MoPubInterstitial.InterstitialAdListener interstitialAdListener;

    private static AnalyzeHelper analyzeHelper;
    private static MoPubInterstitial mInterstitial; //插屏广告
    private static MoPubView moPubView;
    /**
     * Set when a banner loads; while it is true, ShowBanner skips loading another.
     */
    static boolean bannerShow = false;


    public static void init(Activity app,MoPubView adview)
    {
        // Listeners are created first so the interstitial and banner below get non-null listeners.
        // Their bodies use analyzeHelper, which is set on the next line, before any ad load is
        // requested.
        initListeners();
        analyzeHelper = new AnalyzeHelper(app);
        //插屏广告
        mInterstitial = new MoPubInterstitial(app, interstitialID);
        mInterstitial.setInterstitialAdListener(interstitialAdListener);

        //banner广告
        moPubView = adview;
        // The banner view comes from the caller, which owns its place in the layout; only its ad
        // unit and listener are set here.
        moPubView.setAdUnitId(bannerID);
        moPubView.setBannerAdListener(bannerAdListener);


        Log.v(logTag, "MoPubHelper: init");

        // Google mediation settings
        Bundle settings = new Bundle();
        // The same bundle, with npa set to "1", goes to both the Google banner and the rewarded
        // mediation settings.
        settings.putString("npa", "1");

        // Networks to initialize
        final List<String> networksToInit = new ArrayList<>();

        // These adapter class names are handed to the SDK configuration as the networks to
        // initialise.
        networksToInit.add("com.mopub.mobileads.AppLovinRewardedVideo");
        networksToInit.add("com.mopub.mobileads.FacebookRewardedVideo");
        networksToInit.add("com.mopub.mobileads.UnityRewardedVideo");
        networksToInit.add("com.mopub.mobileads.GooglePlayServicesRewardedVideo");

        // Ready the Builder of SdkConfiguration
        SdkConfiguration conf = new SdkConfiguration.Builder(rewardedID)
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(settings), new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings(settings))
                .withNetworksToInit(networksToInit)
                .build();

        // The listener only logs, and init returns without waiting for initialisation to finish.
        MoPub.initializeSdk(app, conf, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.v(logTag, "onInitializationFinished:");
            }
        });

        MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoAdListener);

        AudienceNetworkAds.initialize(app);
    }

    private static void initListeners()
    {
        bannerAdListener = new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                Log.v(logTag, "onBannerLoaded");
                bannerShow = true;
                // Banner load results and clicks are reported to analytics; expand and collapse
                // are only logged.
                analyzeHelper.sendEvent(GameEventType.BANNER_LOAD_SUCCESS);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.v(logTag, "onBannerFailed");
                analyzeHelper.sendEvent(GameEventType.BANNER_LOAD_FAILED);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.v(logTag, "onBannerClicked");
                analyzeHelper.sendEvent(GameEventType.BANNER_CLICKED);
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.v(logTag, "onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.v(logTag, "onBannerCollapsed");
            }

        };


        rewardedVideoAdListener = new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoLoadSuccess");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_LOAD_SUCCESS);
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                Log.v(logTag, "onRewardedVideoLoadFailure :" + errorCode);
                // A failed load at once requests another load of the same unit.
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_LOAD_FAILED);
            }

            @Override
            public void onRewardedVideoStarted(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoStarted");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_PLAY_START);

            }

            @Override
            public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                Log.v(logTag, "onRewardedVideoPlaybackError");
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoClicked");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_CLICKED);
            }

            @Override
            public void onRewardedVideoClosed(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoClosed");
                // Closing a rewarded video counts as a cancel for analytics and starts loading the
                // next one.
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_PLAY_CANCEL);
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                Log.v(logTag, "onRewardedVideoCompleted");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_ON_REWARDED);

                MoPubRewardedVideos.loadRewardedVideo(rewardedID);

                // The reward reaches the game by evaluating adHelper.onReward() in the JavaScript
                // engine, which must run on the GL thread.
                AppActivity.app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("adHelper.onReward();");
                    }});

            }
        };

        interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialLoaded");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.v(logTag, "onInterstitialFailed");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialShown");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialClicked");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialDismissed");
                // After dismissal the interstitial is reloaded at once; a failed load is only
                // logged.
                mInterstitial.load();
            }
        };
    }

    public static void ShowInterstitial()
    {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v(logTag, "has Interstitial:"+mInterstitial.isReady());
                // Shows nothing when no interstitial has loaded yet.
                if(mInterstitial.isReady())
                    mInterstitial.show();
            }
        });

    }

    public static void ShowRewarded()
    {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern for rewarded video: without a loaded ad for rewardedID the call
                // does nothing.
                if(MoPubRewardedVideos.hasRewardedVideo(rewardedID))
                    MoPubRewardedVideos.showRewardedVideo(rewardedID);
            }
        });

    }

    public static void ShowBanner() {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!bannerShow)
                    moPubView.loadAd();
            }
        });

    }

    public static void DestroyBanner() {
        // DestroyBanner and closeBanner both destroy the caller's banner view; bannerShow is not
        // changed here.
        moPubView.destroy();
    }

    public static void loadBanner() {
        // Unlike ShowBanner, this loads on the caller's thread and ignores bannerShow.
        moPubView.loadAd();
    }

    public static void closeBanner() {
        moPubView.destroy();
    }

    public static void LoadRewardedVedio()
    {
        // The log shows readiness before the load is posted to the UI thread.
        Log.v(logTag, "HasRewardedVedio:"+MoPubRewardedVideos.hasRewardedVideo(rewardedID));

        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Besides the rewarded video, this also starts loading the interstitial.
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                mInterstitial.load();
            }
        });

    }

    public static boolean HasRewardedVedio()
    {
        // Answers at once on the calling thread, without going through the UI thread.
        return MoPubRewardedVideos.hasRewardedVideo(rewardedID);
    }
}
