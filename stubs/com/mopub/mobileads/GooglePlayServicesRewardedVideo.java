package com.mopub.mobileads;

import android.os.Bundle;

/**
 * Stand-in for MoPub's Google rewarded video adapter (outside ad SDK): only its mediation settings.
 */
public class GooglePlayServicesRewardedVideo {

    public static class GooglePlayServicesMediationSettings {
        final Bundle settings;

        public GooglePlayServicesMediationSettings(Bundle settings) {
            this.settings = settings;
        }
    }
}
