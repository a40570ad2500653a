package com.mopub.mobileads;

import android.os.Bundle;

/**
 * Stand-in for MoPub's Google banner adapter (outside ad SDK): only its mediation settings.
 */
public class GooglePlayServicesBanner {

    public static class GooglePlayServicesMediationSettings {
        final Bundle settings;

        public GooglePlayServicesMediationSettings(Bundle settings) {
            this.settings = settings;
        }
    }
}
