package com.mopub.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for MoPub's SDK settings (outside ad SDK): keeps what its Builder is given.
 */
public class SdkConfiguration {

    final String adUnitId;
    final Object[] mediationSettings;
    final List<String> networksToInit;

    SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        mediationSettings = builder.mediationSettings;
        networksToInit = builder.networksToInit;
    }

    public static class Builder {
        private final String adUnitId;
        private Object[] mediationSettings = new Object[0];
        private final List<String> networksToInit = new ArrayList<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediationSettings(Object... mediationSettings) {
            this.mediationSettings = mediationSettings;
            return this;
        }

        public Builder withNetworksToInit(Collection<String> networks) {
            networksToInit.addAll(networks);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
