package com.mopub.mobileads;

import android.util.Log;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for MoPub's rewarded videos (outside ad SDK), with no network and no video: a load is
 * available at once; a show starts, completes and closes it.
 */
public class MoPubRewardedVideos {

    static final String TAG = "MoPubRewardedVideos";

    private static MoPubRewardedVideoListener listener;
    private static final Set<String> available = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        Log.i(TAG, "loadRewardedVideo " + adUnitId);
        available.add(adUnitId);
        listener.onRewardedVideoLoadSuccess(adUnitId);
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return available.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        Log.i(TAG, "showRewardedVideo " + adUnitId);
        available.remove(adUnitId);
        listener.onRewardedVideoStarted(adUnitId);
        listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
        listener.onRewardedVideoClosed(adUnitId);
    }
}
