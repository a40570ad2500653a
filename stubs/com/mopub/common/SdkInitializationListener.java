package com.mopub.common;

/**
 * Stand-in for MoPub's initialization callback (outside ad SDK).
 */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
