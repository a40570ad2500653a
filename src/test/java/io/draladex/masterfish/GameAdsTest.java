/*
 * Tests the game screen's ads and analytics: the banner's place, the start-up of MoPub and the
 * other services, the banner, interstitial and rewarded video flows, and one event reaching three
 * analytics services. Each library call is checked through the lines it logs under its own tag.
 */
package io.draladex.masterfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

    private AppActivity game;

    @Before
    public void startGame() {
        // MoPubHelper keeps its banner flag in a static field; clearing it before each game start
        // makes every test begin with no banner shown.
        MoPubHelper.bannerShow = false;
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Collects the messages logged under one tag, in order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    private static List<String> events() {
        return logs("AppEventsLogger");
    }

    @Test
    public void gameStartShowsBannerViewAndStartsHelpers() {
        assertSame(game, AppActivity.app);
        ViewGroup screen = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        MoPubView banner = (MoPubView) screen.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // These lines show that starting the game ran MoPub's initialization through to its
        // callback and started Audience Network and UMGameAgent.
        assertTrue(logs("MoPubHelper").contains("onInitializationFinished:"));
        assertTrue(logs("AudienceNetworkAds").contains("initialize io.draladex.masterfish"));
        assertTrue(logs("UMGameAgent").contains("setScenarioType E_UM_GAME"));
    }

    @Test
    public void bannerLoadsOnceAndSendsItsEvents() {
        MoPubHelper.ShowBanner();
        MoPubHelper.ShowBanner();
        // The second ShowBanner logs no load, so the banner is loaded only once.
        assertEquals(List.of("loadAd YOUR_BANNER_AD_UNIT_ID"), logs("MoPubView"));
        MoPubHelper.bannerAdListener.onBannerFailed(null, MoPubErrorCode.NO_FILL);
        MoPubHelper.bannerAdListener.onBannerClicked(null);
        // No success callback is called by hand, so BANNER_LOAD_SUCCESS has to follow from the
        // load itself.
        assertTrue(events().containsAll(List.of("logEvent BANNER_LOAD_SUCCESS", "logEvent BANNER_LOAD_FAILED",
                "logEvent BANNER_CLICKED")));
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsAgain() {
        MoPubHelper.ShowInterstitial();
        // Nothing is loaded yet, so ShowInterstitial neither loads nor shows.
        assertEquals(List.of(), logs("MoPubInterstitial"));
        MoPubHelper.LoadRewardedVedio();
        MoPubHelper.ShowInterstitial();
        // LoadRewardedVedio loads the interstitial too; the show clears the ready flag, and its
        // dismiss callback, fired inside show, loads the next one.
        assertEquals(List.of("load YOUR_INTERSTITIAL_AD_UNIT_ID", "show YOUR_INTERSTITIAL_AD_UNIT_ID",
                "load YOUR_INTERSTITIAL_AD_UNIT_ID"), logs("MoPubInterstitial"));
    }

    @Test
    public void rewardedVideoRewardsThroughScriptEngine() {
        MoPubHelper.LoadRewardedVedio();
        assertTrue(MoPubHelper.HasRewardedVedio());
        MoPubHelper.ShowRewarded();
        // The MoPubRewardedVideos class here starts, completes and closes the video in one show
        // call; the reward reaches the game as one script evaluation.
        assertEquals(List.of("evalString adHelper.onReward();"), logs("Cocos2dxJavascriptJavaBridge"));
        assertTrue(events().containsAll(List.of("logEvent REWARDEDVEDIO_LOAD_SUCCESS", "logEvent REWARDEDVEDIO_PLAY_START",
                "logEvent REWARDEDVEDIO_ON_REWARDED", "logEvent REWARDEDVEDIO_PLAY_CANCEL")));
        // The show removes the video from the available set, so it must have been loaded again
        // after the show.
        assertTrue(MoPubHelper.HasRewardedVedio());
    }

    @Test
    public void failedRewardedLoadLoadsAgain() {
        MoPubHelper.rewardedVideoAdListener.onRewardedVideoLoadFailure(MoPubHelper.rewardedID, MoPubErrorCode.NO_FILL);
        // A failed load triggers exactly one new load of the same unit.
        assertEquals(List.of("loadRewardedVideo YOUR_REWARDED_AD_UNIT_ID"), logs("MoPubRewardedVideos"));
        assertTrue(events().contains("logEvent REWARDEDVEDIO_LOAD_FAILED"));
    }

    @Test
    public void sendEventReachesAllThreeServices() {
        new AnalyzeHelper(game).sendEvent(GameEventType.REWARDEDVEDIO_CLICKED);
        assertTrue(events().contains("logEvent REWARDEDVEDIO_CLICKED"));
        // One sendEvent reaches the Facebook logger, AppsFlyer with a value map of 1, and
        // UMGameAgent, each under the event's name.
        assertTrue(logs("AppsFlyerLib").contains("trackEvent REWARDEDVEDIO_CLICKED {value=1}"));
        assertTrue(logs("UMGameAgent").contains("onEvent REWARDEDVEDIO_CLICKED"));
    }
}
